// Stand-in for RxAndroidBle's service discovery timeout provider: 20 s on the computation scheduler.
package app.component;

import com.ble.client.internal.operations.TimeoutConfiguration;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

public enum DiscoveryTimeoutFactory implements Provider<TimeoutConfiguration> {
    INSTANCE;

    @Override
    public TimeoutConfiguration get() {
        return new TimeoutConfiguration(20, TimeUnit.SECONDS, ComputationSchedulerFactory.computationScheduler());
    }
}

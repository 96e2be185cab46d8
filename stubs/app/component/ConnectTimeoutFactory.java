// Stand-in for RxAndroidBle's connect timeout provider: 35 s on the computation scheduler.
package app.component;

import com.ble.client.internal.operations.TimeoutConfiguration;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

public enum ConnectTimeoutFactory implements Provider<TimeoutConfiguration> {
    INSTANCE;

    @Override
    public TimeoutConfiguration get() {
        return new TimeoutConfiguration(35, TimeUnit.SECONDS, ComputationSchedulerFactory.computationScheduler());
    }
}

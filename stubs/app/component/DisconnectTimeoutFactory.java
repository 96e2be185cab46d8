// Stand-in for RxAndroidBle's disconnect timeout provider: 10 s on the computation scheduler.
package app.component;

import com.ble.client.internal.operations.TimeoutConfiguration;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

public enum DisconnectTimeoutFactory implements Provider<TimeoutConfiguration> {
    INSTANCE;

    @Override
    public TimeoutConfiguration get() {
        return new TimeoutConfiguration(10, TimeUnit.SECONDS, ComputationSchedulerFactory.computationScheduler());
    }
}

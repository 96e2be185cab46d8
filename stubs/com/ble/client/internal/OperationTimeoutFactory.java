// Stand-in for RxAndroidBle's disconnect timeout provider: 10 s on the computation scheduler.
package com.ble.client.internal;

import com.ble.client.internal.operations.TimeoutConfiguration;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

public final class OperationTimeoutFactory implements Provider<TimeoutConfiguration> {
    private final Provider<io.reactivex.Scheduler> scheduler;

    public OperationTimeoutFactory(Provider<io.reactivex.Scheduler> scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public TimeoutConfiguration get() {
        return new TimeoutConfiguration(10, TimeUnit.SECONDS, scheduler.get());
    }
}

// Stand-in for RxAndroidBle's TimeoutConfiguration: how long an operation may take, timed on a scheduler.
package com.ble.client.internal.operations;

import io.reactivex.Observable;
import java.util.concurrent.TimeUnit;

public final class TimeoutConfiguration {
    public final long timeout;
    public final TimeUnit timeoutTimeUnit;
    public final io.reactivex.Scheduler timeoutScheduler;

    public TimeoutConfiguration(long timeout, TimeUnit timeoutTimeUnit, io.reactivex.Scheduler timeoutScheduler) {
        this.timeout = timeout;
        this.timeoutTimeUnit = timeoutTimeUnit;
        this.timeoutScheduler = timeoutScheduler;
    }

    public <T> Observable<T> apply(Observable<T> operation) {
        return operation.timeout(timeout, timeoutTimeUnit, timeoutScheduler);
    }
}

// Stand-in for the scheduler RxAndroidBle emulates scan settings on: the computation scheduler.
package com.ble.client.internal.scan;

import javax.inject.Provider;

public final class ScanResultMapperFactory implements Provider<io.reactivex.Scheduler> {
    private final Provider<io.reactivex.Scheduler> scheduler;

    public ScanResultMapperFactory(Provider<io.reactivex.Scheduler> scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public io.reactivex.Scheduler get() {
        return scheduler.get();
    }
}

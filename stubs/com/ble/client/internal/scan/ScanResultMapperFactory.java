// Stand-in for the scheduler RxAndroidBle emulates scan settings on: the computation scheduler.
package com.ble.client.internal.scan;

import javax.inject.Provider;

public final class ScanResultMapperFactory implements Provider<h.b.q> {
    private final Provider<h.b.q> scheduler;

    public ScanResultMapperFactory(Provider<h.b.q> scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public h.b.q get() {
        return scheduler.get();
    }
}

// Stand-in for RxAndroidBle's clock provider: the time since boot in nanoseconds.
package com.ble.client.internal.util;

import android.os.SystemClock;
import javax.inject.Provider;

public final class SystemClockFactory implements Provider<Long> {
    private static final SystemClockFactory INSTANCE = new SystemClockFactory();

    public static SystemClockFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Long get() {
        return SystemClock.elapsedRealtimeNanos();
    }
}

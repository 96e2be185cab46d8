// Stand-in for RxAndroidBle's ScanPreconditionsVerifierApi24: the preconditions, then the system's limit of
// five scan starts in 30 s (more are silently given no results), reported with the time to retry.
package com.ble.client.internal.scan;

import com.polidea.rxandroidble2.exceptions.BleScanException;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

public final class ScanFrequencyCheckFactory implements Provider<ScanCheck> {
    private static final int MAX_STARTS = 5;
    private static final long WINDOW_MILLIS = 30_000;
    private final Provider<ScanCheck> preconditions;
    private final Provider<io.reactivex.Scheduler> scheduler;

    public ScanFrequencyCheckFactory(Provider<ScanCheck> preconditions, Provider<io.reactivex.Scheduler> scheduler) {
        this.preconditions = preconditions;
        this.scheduler = scheduler;
    }

    @Override
    public ScanCheck get() {
        ScanCheck check = preconditions.get();
        ArrayDeque<Long> starts = new ArrayDeque<>();
        return checkLocationServices -> {
            check.verify(checkLocationServices);
            long now = scheduler.get().now(TimeUnit.MILLISECONDS);
            synchronized (starts) {
                if (starts.size() == MAX_STARTS) {
                    long oldest = starts.peekFirst();
                    if (now - oldest < WINDOW_MILLIS) {
                        throw new BleScanException(BleScanException.UNDOCUMENTED_SCAN_THROTTLE, new Date(oldest + WINDOW_MILLIS));
                    }
                    starts.removeFirst();
                }
                starts.addLast(now);
            }
        };
    }
}

// Stand-in for RxAndroidBle's scan.ScanSettings, built with the constructor its Builder uses (the last
// argument is the synthetic marker).
package com.polidea.rxandroidble2.scan;

public final class ScanSettings {
    public final int scanMode;
    public final int callbackType;
    public final long reportDelayMillis;
    public final int matchMode;
    public final int numOfMatches;
    public final boolean shouldCheckLocationServicesState;

    public ScanSettings(int scanMode, int callbackType, long reportDelayMillis, int matchMode, int numOfMatches,
            boolean shouldCheckLocationServicesState, Object marker) {
        this.scanMode = scanMode;
        this.callbackType = callbackType;
        this.reportDelayMillis = reportDelayMillis;
        this.matchMode = matchMode;
        this.numOfMatches = numOfMatches;
        this.shouldCheckLocationServicesState = shouldCheckLocationServicesState;
    }
}

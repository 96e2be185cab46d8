// Stand-in for RxAndroidBle's exceptions.BleScanException with its reason codes; reason and retry date are
// the fields of its shrunk name c.g.a.q0.n.
package com.polidea.rxandroidble2.exceptions;

import java.util.Date;

public class BleScanException extends c.g.a.q0.n {
    public static final int BLUETOOTH_CANNOT_START = 0;
    public static final int BLUETOOTH_DISABLED = 1;
    public static final int BLUETOOTH_NOT_AVAILABLE = 2;
    public static final int LOCATION_PERMISSION_MISSING = 3;
    public static final int LOCATION_SERVICES_DISABLED = 4;
    public static final int UNDOCUMENTED_SCAN_THROTTLE = Integer.MAX_VALUE - 1;
    public static final int UNKNOWN_ERROR_CODE = Integer.MAX_VALUE;

    public BleScanException(int reason) {
        this(reason, null);
    }

    public BleScanException(int reason, Date retryDateSuggestion) {
        super(reason, retryDateSuggestion);
    }

    /** The reason of a failure the system reports to a scan callback (ScanCallback.SCAN_FAILED_*). */
    public static BleScanException ofScanFailure(int errorCode) {
        return new BleScanException(errorCode >= 1 && errorCode <= 5 ? errorCode + 4 : UNKNOWN_ERROR_CODE);
    }
}

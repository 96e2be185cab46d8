// Stand-in for RxAndroidBle's ScanPreconditionsVerifier: throws the BleScanException that keeps a scan from
// starting.
package com.ble.client.internal.scan;

public interface ScanCheck {
    void verify(boolean checkLocationServices);
}

// Stand-in for RxAndroidBle's ScanSettingsEmulator: where the system cannot take a callback type, the first
// match of each device is picked from all matches.
package com.ble.client.internal.scan;

import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import io.reactivex.ObservableTransformer;

public final class ScanEmulator {
    public ObservableTransformer<ScanResult, ScanResult> emulate(int callbackType) {
        if (callbackType == ScanSettings.CALLBACK_TYPE_FIRST_MATCH) {
            return results -> results.distinct(result -> result.getDevice().getAddress());
        }
        return results -> results;
    }
}

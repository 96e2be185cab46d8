// Stand-in for RxAndroidBle's choice of location checks: from Android 6 BLE scans need location.
package com.ble.client.internal.util;

import android.os.Build;
import javax.inject.Provider;

public enum LocationCheckPolicyFactory implements Provider<Boolean> {
    INSTANCE;

    @Override
    public Boolean get() {
        return Build.VERSION.SDK_INT >= 23;
    }
}

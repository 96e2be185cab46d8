// Stand-in for the callback set-up of RxAndroidBle's RxBleGattCallback: whether the system hands
// characteristic values in the callbacks (Android 13), else in the characteristic.
package com.ble.client.internal.connection;

import android.os.Build;
import javax.inject.Provider;

public enum NativeCallbackConfigFactory implements Provider<Boolean> {
    INSTANCE;

    @Override
    public Boolean get() {
        return Build.VERSION.SDK_INT >= 33;
    }
}

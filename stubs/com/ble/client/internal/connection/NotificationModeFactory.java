// Stand-in for RxAndroidBle's NotificationSetupMode default: the client configuration value that turns
// notifications on.
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothGattDescriptor;
import javax.inject.Provider;

public enum NotificationModeFactory implements Provider<byte[]> {
    INSTANCE;

    @Override
    public byte[] get() {
        return BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
    }
}

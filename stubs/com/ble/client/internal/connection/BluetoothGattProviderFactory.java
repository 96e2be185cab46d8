// Stand-in for RxAndroidBle's BluetoothGattProvider: the holder of a connection's BluetoothGatt.
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothGatt;
import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

public final class BluetoothGattProviderFactory implements Provider<AtomicReference<BluetoothGatt>> {
    public BluetoothGattProviderFactory(Provider<String> macAddress, Provider<?> adapter, Provider<?> preferences) {
    }

    @Override
    public AtomicReference<BluetoothGatt> get() {
        return new AtomicReference<>();
    }
}

// Stand-in for RxAndroidBle's RxBleAdapterWrapper factory.
package com.ble.client.internal.util;

import android.bluetooth.BluetoothAdapter;
import javax.inject.Provider;

public final class BluetoothAdapterWrapperFactory implements Provider<BluetoothAdapterWrapper> {
    private final Provider<BluetoothAdapter> adapter;

    public BluetoothAdapterWrapperFactory(Provider<BluetoothAdapter> adapter) {
        this.adapter = adapter;
    }

    @Override
    public BluetoothAdapterWrapper get() {
        return new BluetoothAdapterWrapper(adapter.get());
    }
}

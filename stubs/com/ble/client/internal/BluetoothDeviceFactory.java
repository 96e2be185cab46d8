// Stand-in for RxAndroidBle's BluetoothDevice provider: the adapter's device of the session's MAC address.
package com.ble.client.internal;

import android.bluetooth.BluetoothDevice;
import com.ble.client.internal.util.BluetoothAdapterWrapper;
import javax.inject.Provider;

public final class BluetoothDeviceFactory implements Provider<BluetoothDevice> {
    private final Provider<String> macAddress;
    private final Provider<BluetoothAdapterWrapper> adapter;

    public BluetoothDeviceFactory(Provider<String> macAddress, Provider<BluetoothAdapterWrapper> adapter) {
        this.macAddress = macAddress;
        this.adapter = adapter;
    }

    @Override
    public BluetoothDevice get() {
        return adapter.get().getRemoteDevice(macAddress.get());
    }
}

// Stand-in for RxAndroidBle's RxBleDeviceImpl factory.
package com.ble.client.internal;

import android.bluetooth.BluetoothDevice;
import app.component.BleConnection;
import com.ble.client.internal.connection.Connector;
import com.polidea.rxandroidble2.internal.RxBleDeviceImpl;
import javax.inject.Provider;

public final class BleDeviceFactory implements Provider<RxBleDeviceImpl> {
    private final Provider<BluetoothDevice> bluetoothDevice;
    private final Provider<Connector> connector;
    private final Provider<com.jakewharton.rxrelay2.BehaviorRelay<BleConnection.State>> connectionStateRelay;

    public BleDeviceFactory(Provider<BluetoothDevice> bluetoothDevice, Provider<Connector> connector, Provider<com.jakewharton.rxrelay2.BehaviorRelay<BleConnection.State>> connectionStateRelay) {
        this.bluetoothDevice = bluetoothDevice;
        this.connector = connector;
        this.connectionStateRelay = connectionStateRelay;
    }

    @Override
    public RxBleDeviceImpl get() {
        return new RxBleDeviceImpl(bluetoothDevice.get(), connector.get(), connectionStateRelay.get());
    }
}

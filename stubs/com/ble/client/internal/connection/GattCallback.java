// Stand-in for RxAndroidBle's RxBleGattCallback: the android.bluetooth callback of a connection, keeping its
// BluetoothGatt and passing each callback to the dispatcher; a failed status counts as a disconnection.
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import java.util.AbstractMap;
import java.util.concurrent.atomic.AtomicReference;

public final class GattCallback extends BluetoothGattCallback {
    public final CallbackDispatcher events;
    public final AtomicReference<BluetoothGatt> gatt;

    public GattCallback(CallbackDispatcher events, AtomicReference<BluetoothGatt> gatt) {
        this.events = events;
        this.gatt = gatt;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
        gatt.set(bluetoothGatt);
        events.state = status == BluetoothGatt.GATT_SUCCESS ? newState : BluetoothProfile.STATE_DISCONNECTED;
        events.connectionStates.onNext(events.state);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
        events.servicesDiscovered.onNext(status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic, int status) {
        events.characteristicWrites.onNext(status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor descriptor, int status) {
        events.descriptorWrites.onNext(status);
    }

    /** Before Android 13 the value comes in the characteristic. */
    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic) {
        onCharacteristicChanged(bluetoothGatt, characteristic, characteristic.getValue());
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        events.characteristicChanges.onNext(new AbstractMap.SimpleImmutableEntry<>(characteristic.getUuid(), value));
    }
}

// Stand-in for RxAndroidBle's IllegalOperationChecker: checks a characteristic has a property an operation needs.
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothGattCharacteristic;
import io.reactivex.functions.BiConsumer;
import javax.inject.Provider;

public final class OperationValidatorFactory implements Provider<BiConsumer<BluetoothGattCharacteristic, Integer>> {
    private final Provider<BiConsumer<BluetoothGattCharacteristic, Integer>> handler;

    public OperationValidatorFactory(Provider<BiConsumer<BluetoothGattCharacteristic, Integer>> handler) {
        this.handler = handler;
    }

    @Override
    public BiConsumer<BluetoothGattCharacteristic, Integer> get() {
        return handler.get();
    }
}

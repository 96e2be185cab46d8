// Stand-in for RxAndroidBle's ThrowingIllegalOperationHandler: refuses an operation the characteristic does not support.
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothGattCharacteristic;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import javax.inject.Provider;

public final class PropertyThrowCheckFactory implements Provider<BiConsumer<BluetoothGattCharacteristic, Integer>> {
    private final Provider<BiFunction<BluetoothGattCharacteristic, Integer, String>> message;

    public PropertyThrowCheckFactory(Provider<BiFunction<BluetoothGattCharacteristic, Integer, String>> message) {
        this.message = message;
    }

    @Override
    public BiConsumer<BluetoothGattCharacteristic, Integer> get() {
        BiFunction<BluetoothGattCharacteristic, Integer, String> messages = message.get();
        return (characteristic, needed) -> {
            String text = messages.apply(characteristic, needed);
            if (text != null) {
                throw new IllegalArgumentException(text);
            }
        };
    }
}

// Stand-in for RxAndroidBle's LoggingIllegalOperationHandler: logs an operation the characteristic does not
// support.
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import javax.inject.Provider;

public class PropertyLogCheckFactory implements Provider<BiConsumer<BluetoothGattCharacteristic, Integer>> {
    private final Provider<BiFunction<BluetoothGattCharacteristic, Integer, String>> message;

    public PropertyLogCheckFactory(Provider<BiFunction<BluetoothGattCharacteristic, Integer, String>> message) {
        this.message = message;
    }

    @Override
    public BiConsumer<BluetoothGattCharacteristic, Integer> get() {
        BiFunction<BluetoothGattCharacteristic, Integer, String> messages = message.get();
        return (characteristic, needed) -> {
            String text = messages.apply(characteristic, needed);
            if (text != null) {
                onIllegalOperation(text);
            }
        };
    }

    protected void onIllegalOperation(String text) {
        Log.w("BleClient", text);
    }
}

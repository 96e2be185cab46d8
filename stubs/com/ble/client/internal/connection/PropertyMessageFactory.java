// Stand-in for RxAndroidBle's IllegalOperationMessageCreator: the message for a characteristic that has none
// of the properties an operation needs, or null when it has one.
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothGattCharacteristic;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import javax.inject.Provider;

public final class PropertyMessageFactory implements Provider<BiFunction<BluetoothGattCharacteristic, Integer, String>> {
    private final Provider<Function<Integer, String>> parser;

    public PropertyMessageFactory(Provider<Function<Integer, String>> parser) {
        this.parser = parser;
    }

    @Override
    public BiFunction<BluetoothGattCharacteristic, Integer, String> get() {
        Function<Integer, String> names = parser.get();
        return (characteristic, needed) -> (characteristic.getProperties() & needed) != 0 ? null
                : "Characteristic " + characteristic.getUuid() + " supports properties " + names.apply(characteristic.getProperties())
                + " and none of " + names.apply(needed);
    }
}

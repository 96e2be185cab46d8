// Stand-in for RxAndroidBle's ThrowingIllegalOperationHandler: refuses an operation the characteristic does
// not support.
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothGattCharacteristic;
import io.reactivex.functions.BiFunction;
import javax.inject.Provider;

public final class PropertyThrowCheckFactory extends PropertyLogCheckFactory {
    public PropertyThrowCheckFactory(Provider<BiFunction<BluetoothGattCharacteristic, Integer, String>> message) {
        super(message);
    }

    @Override
    protected void onIllegalOperation(String text) {
        throw new IllegalArgumentException(text);
    }
}

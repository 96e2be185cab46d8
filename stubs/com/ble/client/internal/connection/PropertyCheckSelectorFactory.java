// Stand-in for RxAndroidBle's illegal operation handler choice: only logged when operation checks are
// suppressed, else refused.
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothGattCharacteristic;
import io.reactivex.functions.BiConsumer;
import javax.inject.Provider;

public final class PropertyCheckSelectorFactory implements Provider<BiConsumer<BluetoothGattCharacteristic, Integer>> {
    private final Provider<Boolean> suppressed;
    private final Provider<BiConsumer<BluetoothGattCharacteristic, Integer>> logging;
    private final Provider<BiConsumer<BluetoothGattCharacteristic, Integer>> throwing;

    public PropertyCheckSelectorFactory(Provider<Boolean> suppressed, Provider<BiConsumer<BluetoothGattCharacteristic, Integer>> logging,
            Provider<BiConsumer<BluetoothGattCharacteristic, Integer>> throwing) {
        this.suppressed = suppressed;
        this.logging = logging;
        this.throwing = throwing;
    }

    @Override
    public BiConsumer<BluetoothGattCharacteristic, Integer> get() {
        return suppressed.get() ? logging.get() : throwing.get();
    }
}

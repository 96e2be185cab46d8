// Stand-in for RxAndroidBle's RxBleGattCallback factory.
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothGatt;
import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

public final class GattCallbackFactory implements Provider<GattCallback> {
    private final Provider<CallbackDispatcher> dispatcher;
    private final Provider<AtomicReference<BluetoothGatt>> gatt;

    public GattCallbackFactory(Provider<io.reactivex.Scheduler> scheduler, Provider<CallbackDispatcher> dispatcher, Provider<AtomicReference<BluetoothGatt>> gatt, Provider<Boolean> valueCallbacks) {
        this.dispatcher = dispatcher;
        this.gatt = gatt;
    }

    @Override
    public GattCallback get() {
        return new GattCallback(dispatcher.get(), gatt.get());
    }
}

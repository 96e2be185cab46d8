// Stand-in for RxAndroidBle's NotificationAndIndicationManager: turns a characteristic's notifications on
// (locally and in its client configuration descriptor) and hands out its values; one set-up a characteristic,
// shared, and turned off when its last subscriber leaves.
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class NotificationManager {
    private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final GattCallback callback;
    private final byte[] enableValue;
    private final Map<UUID, Observable<Observable<byte[]>>> active = new HashMap<>();

    public NotificationManager(GattCallback callback, byte[] enableValue) {
        this.callback = callback;
        this.enableValue = enableValue;
    }

    public synchronized Observable<Observable<byte[]>> setup(BluetoothGattCharacteristic characteristic,
            BiFunction<BluetoothGattDescriptor, byte[], Observable<byte[]>> writeDescriptor) {
        UUID uuid = characteristic.getUuid();
        Observable<Observable<byte[]>> shared = active.get(uuid);
        if (shared == null) {
            Observable<byte[]> values = callback.events.characteristicChanges.filter(change -> change.getKey().equals(uuid)).map(Map.Entry::getValue);
            shared = Observable.defer(() -> {
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIGURATION);
                if (descriptor == null || !callback.gatt.get().setCharacteristicNotification(characteristic, true)) {
                    throw new IllegalStateException("Cannot set up notifications of " + uuid);
                }
                return writeDescriptor.apply(descriptor, enableValue);
            }).ignoreElements().andThen(Observable.just(values)).concatWith(Observable.never()).doFinally(() -> {
                synchronized (this) {
                    active.remove(uuid);
                }
                callback.gatt.get().setCharacteristicNotification(characteristic, false);
                writeDescriptor.apply(characteristic.getDescriptor(CLIENT_CONFIGURATION), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)
                        .subscribe(value -> { }, error -> { });
            }).replay(1).refCount();
            active.put(uuid, shared);
        }
        return shared;
    }
}

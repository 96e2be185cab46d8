// Stand-in for RxAndroidBle's RxBleGattCallback outputs: one stream for each kind of GATT callback of a
// connection, and the last connection state reported.
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothProfile;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import java.util.Map;
import java.util.UUID;

public final class CallbackDispatcher {
    public final Subject<Integer> connectionStates = PublishSubject.<Integer>create().toSerialized();
    public final Subject<Integer> servicesDiscovered = PublishSubject.<Integer>create().toSerialized();
    public final Subject<Integer> characteristicWrites = PublishSubject.<Integer>create().toSerialized();
    public final Subject<Integer> descriptorWrites = PublishSubject.<Integer>create().toSerialized();
    public final Subject<Map.Entry<UUID, byte[]>> characteristicChanges = PublishSubject.<Map.Entry<UUID, byte[]>>create().toSerialized();
    public volatile int state = BluetoothProfile.STATE_DISCONNECTED;

    /** Fails with the disconnection once the device is disconnected. */
    public <T> Observable<T> disconnections(String macAddress) {
        return connectionStates.filter(s -> s == BluetoothProfile.STATE_DISCONNECTED).take(1)
                .flatMap(s -> Observable.error(new IllegalStateException("Disconnected from " + macAddress)));
    }
}

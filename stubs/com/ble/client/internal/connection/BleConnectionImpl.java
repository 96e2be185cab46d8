// Stand-in for RxAndroidBle's internal RxBleConnectionImpl (shrunk name c.g.a.r0.t.d1): characteristics are
// found in the discovered services; notifications are set up through the notification manager, their
// descriptor written in the connection queue.
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import c.g.a.r0.t.d1;
import c.g.a.r0.t.k0;
import com.ble.client.internal.operations.OperationsProvider;
import com.ble.client.internal.queue.ConnectionQueue;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;
import java.util.NoSuchElementException;
import java.util.UUID;
import javax.inject.Provider;

public final class BleConnectionImpl extends d1 {
    final Provider<Integer> mtu;
    private final ConnectionQueue queue;
    private final ServiceDiscovery discovery;
    private final NotificationManager notifications;
    private final OperationsProvider operations;
    private final BiConsumer<BluetoothGattCharacteristic, Integer> validator;

    public BleConnectionImpl(ConnectionQueue queue, ServiceDiscovery discovery, NotificationManager notifications, Provider<Integer> mtu,
            OperationsProvider operations, Provider<k0> longWriteBuilders, BiConsumer<BluetoothGattCharacteristic, Integer> validator) {
        super(longWriteBuilders);
        this.mtu = mtu;
        this.queue = queue;
        this.discovery = discovery;
        this.notifications = notifications;
        this.operations = operations;
        this.validator = validator;
    }

    @Override
    public Single<BluetoothGattCharacteristic> getCharacteristic(UUID uuid) {
        return discovery.discover().firstOrError().map(services -> {
            for (BluetoothGattService service : services) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
                if (characteristic != null) {
                    return characteristic;
                }
            }
            throw new NoSuchElementException("Characteristic " + uuid + " not found");
        });
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID uuid) {
        return getCharacteristic(uuid).flatMapObservable(characteristic -> {
            validator.accept(characteristic, BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE);
            return notifications.setup(characteristic, (descriptor, value) -> queue.queue(operations.writeDescriptor(descriptor, value)));
        });
    }
}

// Stand-in for RxAndroidBle's RxBleConnectionImpl factory.
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothGattCharacteristic;
import c.g.a.r0.t.k0;
import com.ble.client.internal.operations.OperationsProvider;
import com.ble.client.internal.queue.ConnectionQueue;
import io.reactivex.functions.BiConsumer;
import javax.inject.Provider;

public final class BleConnectionImplFactory implements Provider<BleConnectionImpl> {
    private final Provider<ConnectionQueue> queue;
    private final Provider<ServiceDiscovery> discovery;
    private final Provider<NotificationManager> notifications;
    private final Provider<Integer> mtu;
    private final Provider<OperationsProvider> operations;
    private final Provider<k0> longWriteBuilders;
    private final Provider<BiConsumer<BluetoothGattCharacteristic, Integer>> validator;

    public BleConnectionImplFactory(Provider<ConnectionQueue> queue, Provider<?> callback, Provider<?> dispatcher, Provider<ServiceDiscovery> discovery,
            Provider<?> setup, Provider<NotificationManager> notifications, Provider<Integer> mtu, Provider<OperationsProvider> operations,
            Provider<k0> longWriteBuilders, Provider<io.reactivex.Scheduler> scheduler, Provider<BiConsumer<BluetoothGattCharacteristic, Integer>> validator) {
        this.queue = queue;
        this.discovery = discovery;
        this.notifications = notifications;
        this.mtu = mtu;
        this.operations = operations;
        this.longWriteBuilders = longWriteBuilders;
        this.validator = validator;
    }

    @Override
    public BleConnectionImpl get() {
        return new BleConnectionImpl(queue.get(), discovery.get(), notifications.get(), mtu, operations.get(), longWriteBuilders, validator.get());
    }
}

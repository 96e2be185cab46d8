// Stand-in for RxAndroidBle's ServiceDiscoveryManager: discovers the services once a connection and keeps them
// (a failed discovery is tried again next time).
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothGattService;
import com.ble.client.internal.operations.OperationsProvider;
import com.ble.client.internal.queue.ConnectionQueue;
import io.reactivex.Observable;
import java.util.List;

public final class ServiceDiscovery {
    private final ConnectionQueue queue;
    private final OperationsProvider operations;
    private Observable<List<BluetoothGattService>> services;

    public ServiceDiscovery(ConnectionQueue queue, OperationsProvider operations) {
        this.queue = queue;
        this.operations = operations;
    }

    public synchronized Observable<List<BluetoothGattService>> discover() {
        if (services == null) {
            services = queue.queue(operations.discoverServices()).doOnError(e -> {
                synchronized (this) {
                    services = null;
                }
            }).cache();
        }
        return services;
    }
}

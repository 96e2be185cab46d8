// Stand-in for RxAndroidBle's OperationsProvider: the GATT operations of a connection, each started on the
// BluetoothGatt and ended by its callback (a failed status or start is an error), within the timeout.
package com.ble.client.internal.operations;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import com.ble.client.internal.connection.GattCallback;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import java.util.List;

public final class OperationsProvider {
    private final GattCallback callback;
    private final Consumer<String> log;
    private final TimeoutConfiguration timeout;

    public OperationsProvider(GattCallback callback, Consumer<String> log, TimeoutConfiguration timeout) {
        this.callback = callback;
        this.log = log;
        this.timeout = timeout;
    }

    public Observable<List<BluetoothGattService>> discoverServices() {
        return run("discoverServices", callback.events.servicesDiscovered, BluetoothGatt::discoverServices)
                .map(status -> callback.gatt.get().getServices());
    }

    @SuppressWarnings("deprecation")
    public Observable<byte[]> writeDescriptor(BluetoothGattDescriptor descriptor, byte[] value) {
        return run("writeDescriptor " + descriptor.getUuid(), callback.events.descriptorWrites,
                gatt -> descriptor.setValue(value) && gatt.writeDescriptor(descriptor)).map(status -> value);
    }

    @SuppressWarnings("deprecation")
    public Observable<byte[]> writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value) {
        return run("writeCharacteristic " + characteristic.getUuid(), callback.events.characteristicWrites,
                gatt -> characteristic.setValue(value) && gatt.writeCharacteristic(characteristic)).map(status -> value);
    }

    /** Listens for the callback first, as the system may call back before start returns. */
    private Observable<Integer> run(String name, Observable<Integer> statuses, Predicate<BluetoothGatt> start) {
        return timeout.apply(Observable.defer(() -> statuses.take(1).mergeWith(Completable.fromAction(() -> {
            log.accept(name);
            if (!start.test(callback.gatt.get())) {
                throw new IllegalStateException(name + " could not start");
            }
        })))).map(status -> {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                throw new IllegalStateException(name + " failed with GATT status " + status);
            }
            return status;
        });
    }
}

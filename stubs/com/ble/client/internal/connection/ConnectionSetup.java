// Stand-in for RxAndroidBle's ConnectOperation: CONNECTING, BluetoothDevice.connectGatt with the connection's
// callback, the GATT once the system reports it connected (CONNECTED); within the connect timeout unless the
// system is to connect whenever the device appears (autoConnect).
package com.ble.client.internal.connection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import app.component.BleConnection;
import com.ble.client.internal.operations.TimeoutConfiguration;
import io.reactivex.Completable;
import io.reactivex.Observable;

public final class ConnectionSetup {
    private final TimeoutConfiguration connectTimeout;
    private final GattCallback callback;

    public ConnectionSetup(TimeoutConfiguration connectTimeout, GattCallback callback) {
        this.connectTimeout = connectTimeout;
        this.callback = callback;
    }

    public Observable<BluetoothGatt> connect(Context context, BluetoothDevice device, boolean autoConnect, ConnectionStateListener listener) {
        Observable<BluetoothGatt> connected = callback.events.connectionStates.filter(s -> s == BluetoothProfile.STATE_CONNECTED).take(1)
                .map(s -> callback.gatt.get())
                .mergeWith(Completable.fromAction(() -> {
                    listener.onConnectionStateChange(BleConnection.State.CONNECTING);
                    callback.gatt.set(device.connectGatt(context, autoConnect, callback));
                }));
        return (autoConnect ? connected : connectTimeout.apply(connected))
                .doOnNext(gatt -> listener.onConnectionStateChange(BleConnection.State.CONNECTED));
    }
}

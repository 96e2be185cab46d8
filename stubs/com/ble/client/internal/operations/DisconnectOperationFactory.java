// Stand-in for RxAndroidBle's DisconnectOperation: DISCONNECTING; a connected GATT is disconnected and its
// callback awaited (within the timeout); then the GATT is closed and the state is DISCONNECTED.
package com.ble.client.internal.operations;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import app.component.BleConnection;
import com.ble.client.internal.connection.ConnectionStateListener;
import com.ble.client.internal.connection.GattCallback;
import io.reactivex.Completable;
import javax.inject.Provider;

public final class DisconnectOperationFactory implements Provider<Completable> {
    private final Provider<GattCallback> callback;
    private final Provider<TimeoutConfiguration> timeout;
    private final Provider<ConnectionStateListener> listener;

    public DisconnectOperationFactory(Provider<GattCallback> callback, Provider<?> dispatcher, Provider<String> macAddress, Provider<?> context,
            Provider<io.reactivex.Scheduler> scheduler, Provider<TimeoutConfiguration> timeout, Provider<ConnectionStateListener> listener) {
        this.callback = callback;
        this.timeout = timeout;
        this.listener = listener;
    }

    @Override
    public Completable get() {
        GattCallback gattCallback = callback.get();
        ConnectionStateListener states = listener.get();
        return Completable.defer(() -> {
            BluetoothGatt gatt = gattCallback.gatt.get();
            states.onConnectionStateChange(BleConnection.State.DISCONNECTING);
            Completable disconnected = Completable.complete();
            if (gatt != null && gattCallback.events.state == BluetoothProfile.STATE_CONNECTED) {
                disconnected = timeout.get().apply(gattCallback.events.connectionStates
                        .filter(s -> s == BluetoothProfile.STATE_DISCONNECTED).take(1)
                        .mergeWith(Completable.fromAction(gatt::disconnect))).ignoreElements().onErrorComplete();
            }
            return disconnected.doFinally(() -> {
                if (gatt != null) {
                    gatt.close();
                }
                states.onConnectionStateChange(BleConnection.State.DISCONNECTED);
            });
        });
    }
}

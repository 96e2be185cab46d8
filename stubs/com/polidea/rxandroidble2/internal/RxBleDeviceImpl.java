// Stand-in for RxAndroidBle's internal RxBleDeviceImpl over an android.bluetooth.BluetoothDevice: its
// connection state is a relay that the connection fills, and one connection at a time is made through the
// connector.
package com.polidea.rxandroidble2.internal;

import android.bluetooth.BluetoothDevice;
import app.component.BleConnection;
import app.component.m0;
import c.g.a.r0.m;
import com.ble.client.internal.connection.Connector;
import io.reactivex.Observable;
import java.util.concurrent.atomic.AtomicBoolean;

public class RxBleDeviceImpl extends m {
    private final BluetoothDevice bluetoothDevice;
    private final Connector connector;
    private final com.jakewharton.rxrelay2.BehaviorRelay<BleConnection.State> connectionStateRelay;
    private final AtomicBoolean connected = new AtomicBoolean();

    public RxBleDeviceImpl(BluetoothDevice bluetoothDevice, Connector connector, com.jakewharton.rxrelay2.BehaviorRelay<BleConnection.State> connectionStateRelay) {
        this.bluetoothDevice = bluetoothDevice;
        this.connector = connector;
        this.connectionStateRelay = connectionStateRelay;
    }

    @Override
    public String getMacAddress() {
        return bluetoothDevice.getAddress();
    }

    @Override
    public String getName() {
        return bluetoothDevice.getName();
    }

    @Override
    public BleConnection.State getConnectionState() {
        return connectionStateRelay.getValue();
    }

    /** Each change of the state, without the current one. */
    @Override
    public Observable<BleConnection.State> observeConnectionStateChanges() {
        return connectionStateRelay.distinctUntilChanged().skip(1);
    }

    /** The connection, kept open while subscribed; a second one at the same time fails. */
    public Observable<m0> establishConnection(boolean autoConnect) {
        return Observable.defer(() -> connected.compareAndSet(false, true)
                ? connector.prepareConnection(autoConnect).doFinally(() -> connected.set(false))
                : Observable.<m0>error(new IllegalStateException("Already connected to device with MAC address " + getMacAddress())));
    }
}

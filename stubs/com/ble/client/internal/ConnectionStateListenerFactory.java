// Stand-in for RxAndroidBle's connection state change listener provider: a listener feeding the device's relay.
package com.ble.client.internal;

import app.component.BleConnection;
import com.ble.client.internal.connection.ConnectionStateListener;
import javax.inject.Provider;

public final class ConnectionStateListenerFactory implements Provider<ConnectionStateListener> {
    private final Provider<com.jakewharton.rxrelay2.BehaviorRelay<BleConnection.State>> relay;

    public ConnectionStateListenerFactory(Provider<com.jakewharton.rxrelay2.BehaviorRelay<BleConnection.State>> relay) {
        this.relay = relay;
    }

    @Override
    public ConnectionStateListener get() {
        return new ConnectionStateListener(relay.get());
    }
}

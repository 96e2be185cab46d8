// Stand-in for RxAndroidBle's ConnectionStateChangeListener: passes each state of a connection to the
// device's relay.
package com.ble.client.internal.connection;

import app.component.BleConnection;

public final class ConnectionStateListener {
    private final com.jakewharton.rxrelay2.BehaviorRelay<BleConnection.State> relay;

    public ConnectionStateListener(com.jakewharton.rxrelay2.BehaviorRelay<BleConnection.State> relay) {
        this.relay = relay;
    }

    public void onConnectionStateChange(BleConnection.State state) {
        relay.accept(state);
    }
}

// Stand-in for RxAndroidBle's connection state relay provider: a behaviour relay starting DISCONNECTED.
package com.ble.client.internal;

import app.component.BleConnection;
import javax.inject.Provider;

public enum ConnectionStateRelayFactory implements Provider<com.jakewharton.rxrelay2.BehaviorRelay<BleConnection.State>> {
    INSTANCE;

    @Override
    public com.jakewharton.rxrelay2.BehaviorRelay<BleConnection.State> get() {
        com.jakewharton.rxrelay2.BehaviorRelay<BleConnection.State> relay = com.jakewharton.rxrelay2.BehaviorRelay.create();
        relay.accept(BleConnection.State.DISCONNECTED);
        return relay;
    }
}

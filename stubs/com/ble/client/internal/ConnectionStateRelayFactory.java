// Stand-in for RxAndroidBle's connection state relay provider: a behaviour relay starting DISCONNECTED.
package com.ble.client.internal;

import app.component.BleConnection;
import javax.inject.Provider;

public enum ConnectionStateRelayFactory implements Provider<c.f.b.b<BleConnection.State>> {
    INSTANCE;

    @Override
    public c.f.b.b<BleConnection.State> get() {
        c.f.b.b<BleConnection.State> relay = new c.f.b.b<>();
        relay.accept(BleConnection.State.DISCONNECTED);
        return relay;
    }
}

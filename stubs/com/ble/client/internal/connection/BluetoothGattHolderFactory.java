// Stand-in for the access to a connection's GATT callbacks: the connection's dispatcher.
package com.ble.client.internal.connection;

import javax.inject.Provider;

public final class BluetoothGattHolderFactory implements Provider<CallbackDispatcher> {
    private final Provider<CallbackDispatcher> dispatcher;

    public BluetoothGattHolderFactory(Provider<CallbackDispatcher> dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public CallbackDispatcher get() {
        return dispatcher.get();
    }
}

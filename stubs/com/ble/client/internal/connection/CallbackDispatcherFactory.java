// Stand-in for RxAndroidBle's RxBleGattCallback output factory.
package com.ble.client.internal.connection;

import javax.inject.Provider;

public enum CallbackDispatcherFactory implements Provider<CallbackDispatcher> {
    INSTANCE;

    @Override
    public CallbackDispatcher get() {
        return new CallbackDispatcher();
    }
}

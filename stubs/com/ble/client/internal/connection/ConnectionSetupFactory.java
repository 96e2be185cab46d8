// Stand-in for RxAndroidBle's ConnectOperation factory.
package com.ble.client.internal.connection;

import com.ble.client.internal.operations.TimeoutConfiguration;
import javax.inject.Provider;

public final class ConnectionSetupFactory implements Provider<ConnectionSetup> {
    private final Provider<TimeoutConfiguration> connectTimeout;
    private final Provider<GattCallback> callback;

    public ConnectionSetupFactory(Provider<TimeoutConfiguration> connectTimeout, Provider<TimeoutConfiguration> discoveryTimeout,
            Provider<TimeoutConfiguration> disconnectTimeout, Provider<?> dispatcher, Provider<GattCallback> callback, Provider<?> mtu) {
        this.connectTimeout = connectTimeout;
        this.callback = callback;
    }

    @Override
    public ConnectionSetup get() {
        return new ConnectionSetup(connectTimeout.get(), callback.get());
    }
}

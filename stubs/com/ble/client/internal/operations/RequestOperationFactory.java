// Stand-in for the timeout RxAndroidBle's request operations (RSSI, MTU) run with: the connection's.
package com.ble.client.internal.operations;

import javax.inject.Provider;

public final class RequestOperationFactory implements Provider<TimeoutConfiguration> {
    private final Provider<TimeoutConfiguration> timeout;

    public RequestOperationFactory(Provider<?> callback, Provider<?> dispatcher, Provider<TimeoutConfiguration> timeout) {
        this.timeout = timeout;
    }

    @Override
    public TimeoutConfiguration get() {
        return timeout.get();
    }
}

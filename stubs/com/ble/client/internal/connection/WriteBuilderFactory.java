// Stand-in for RxAndroidBle's MtuBasedPayloadSizeLimit: the payload of one write, the connection's MTU less
// the write header.
package com.ble.client.internal.connection;

import javax.inject.Provider;

public final class WriteBuilderFactory implements Provider<Integer> {
    private final Provider<BleConnectionImpl> connection;
    private final Provider<Integer> header;

    public WriteBuilderFactory(Provider<BleConnectionImpl> connection, Provider<Integer> header) {
        this.connection = connection;
        this.header = header;
    }

    @Override
    public Integer get() {
        return connection.get().mtu.get() - header.get();
    }
}

// Stand-in for RxAndroidBle's MtuProvider: the ATT MTU of the connection, the default 23 bytes (the app
// never asks for more).
package com.ble.client.internal.connection;

import javax.inject.Provider;

public final class MtuManagerFactory implements Provider<Integer> {
    public MtuManagerFactory(Provider<?> queue, Provider<?> operations) {
    }

    @Override
    public Integer get() {
        return 23;
    }
}

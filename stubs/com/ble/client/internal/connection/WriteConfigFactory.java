// Stand-in for RxAndroidBle's GATT write header size: the 3 bytes of an ATT write that carry no payload.
package com.ble.client.internal.connection;

import javax.inject.Provider;

public enum WriteConfigFactory implements Provider<Integer> {
    INSTANCE;

    @Override
    public Integer get() {
        return 3;
    }
}

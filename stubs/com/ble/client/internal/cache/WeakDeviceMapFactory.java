// Stand-in for RxAndroidBle's device cache provider.
package com.ble.client.internal.cache;

import javax.inject.Provider;

public enum WeakDeviceMapFactory implements Provider<WeakDeviceMap> {
    INSTANCE;

    @Override
    public WeakDeviceMap get() {
        return new WeakDeviceMap();
    }
}

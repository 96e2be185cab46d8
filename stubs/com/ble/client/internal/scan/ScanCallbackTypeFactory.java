// Stand-in for RxAndroidBle's AndroidScanObjectsConverter choice: from Android 6 the system takes callback
// type, match mode and number of matches itself.
package com.ble.client.internal.scan;

import javax.inject.Provider;

public final class ScanCallbackTypeFactory implements Provider<Boolean> {
    private final Provider<Integer> sdkVersion;

    public ScanCallbackTypeFactory(Provider<Integer> sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public Boolean get() {
        return sdkVersion.get() >= 23;
    }
}

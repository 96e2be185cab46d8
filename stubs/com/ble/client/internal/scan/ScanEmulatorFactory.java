// Stand-in for RxAndroidBle's ScanSettingsEmulator factory.
package com.ble.client.internal.scan;

import javax.inject.Provider;

public final class ScanEmulatorFactory implements Provider<ScanEmulator> {
    public ScanEmulatorFactory(Provider<Long> clock) {
    }

    @Override
    public ScanEmulator get() {
        return new ScanEmulator();
    }
}

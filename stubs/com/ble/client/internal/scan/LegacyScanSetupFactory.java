// Stand-in for RxAndroidBle's ScanSetupBuilderImplApi18 factory: callback types emulated (the app needs Android 5, so it scans with BluetoothLeScanner too).
package com.ble.client.internal.scan;

import com.ble.client.internal.util.BluetoothAdapterWrapper;
import javax.inject.Provider;

public final class LegacyScanSetupFactory implements Provider<ScanSetupBuilder> {
    private final Provider<BluetoothAdapterWrapper> adapter;
    private final Provider<ScanEmulator> emulator;

    public LegacyScanSetupFactory(Provider<BluetoothAdapterWrapper> adapter, Provider<ScanEmulator> emulator, Provider<io.reactivex.Scheduler> scheduler) {
        this.adapter = adapter;
        this.emulator = emulator;
    }

    @Override
    public ScanSetupBuilder get() {
        return new ScanSetupBuilder(adapter.get(), emulator.get(), false);
    }
}

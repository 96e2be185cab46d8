// Stand-in for RxAndroidBle's ScanSetupBuilderImplApi21 factory: BluetoothLeScanner with callback types emulated.
package com.ble.client.internal.scan;

import com.ble.client.internal.util.BluetoothAdapterWrapper;
import javax.inject.Provider;

public final class CompatScanSetupFactory implements Provider<ScanSetupBuilder> {
    private final Provider<BluetoothAdapterWrapper> adapter;
    private final Provider<ScanEmulator> emulator;

    public CompatScanSetupFactory(Provider<BluetoothAdapterWrapper> adapter, Provider<ScanEmulator> emulator, Provider<io.reactivex.Scheduler> scheduler, Provider<Boolean> nativeCallbackTypes) {
        this.adapter = adapter;
        this.emulator = emulator;
    }

    @Override
    public ScanSetupBuilder get() {
        return new ScanSetupBuilder(adapter.get(), emulator.get(), false);
    }
}

// Stand-in for RxAndroidBle's ScanSetupBuilderImplApi23 factory: BluetoothLeScanner taking the callback type itself where the system can.
package com.ble.client.internal.scan;

import com.ble.client.internal.util.BluetoothAdapterWrapper;
import javax.inject.Provider;

public final class NativeScanSetupFactory implements Provider<ScanSetupBuilder> {
    private final Provider<BluetoothAdapterWrapper> adapter;
    private final Provider<ScanEmulator> emulator;
    private final Provider<Boolean> nativeCallbackTypes;

    public NativeScanSetupFactory(Provider<BluetoothAdapterWrapper> adapter, Provider<ScanEmulator> emulator, Provider<Boolean> nativeCallbackTypes) {
        this.adapter = adapter;
        this.emulator = emulator;
        this.nativeCallbackTypes = nativeCallbackTypes;
    }

    @Override
    public ScanSetupBuilder get() {
        return new ScanSetupBuilder(adapter.get(), emulator.get(), nativeCallbackTypes.get());
    }
}

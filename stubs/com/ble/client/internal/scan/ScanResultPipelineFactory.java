// Stand-in for RxAndroidBle's scan result mapping of scanBleDevices: each system result through the device
// mapper.
package com.ble.client.internal.scan;

import android.bluetooth.le.ScanResult;
import c.g.a.s0.e;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import javax.inject.Provider;

public final class ScanResultPipelineFactory implements Provider<ObservableTransformer<ScanResult, e>> {
    private final Provider<Function<ScanResult, e>> deviceMapper;

    public ScanResultPipelineFactory(Provider<?> adapter, Provider<Boolean> nativeCallbackTypes, Provider<ScanEmulator> emulator, Provider<Function<ScanResult, e>> deviceMapper) {
        this.deviceMapper = deviceMapper;
    }

    @Override
    public ObservableTransformer<ScanResult, e> get() {
        Function<ScanResult, e> mapper = deviceMapper.get();
        return results -> results.map(mapper);
    }
}

// Stand-in for RxAndroidBle's InternalToExternalScanResultConverter: a system scan result as a ScanResult of
// the client's device for its address.
package com.ble.client.internal.scan;

import android.bluetooth.le.ScanResult;
import c.g.a.s0.e;
import com.ble.client.internal.DeviceRepository;
import io.reactivex.functions.Function;
import javax.inject.Provider;

public final class ScanDeviceMapperFactory implements Provider<Function<ScanResult, e>> {
    private final Provider<DeviceRepository> devices;

    public ScanDeviceMapperFactory(Provider<DeviceRepository> devices) {
        this.devices = devices;
    }

    @Override
    public Function<ScanResult, e> get() {
        DeviceRepository repository = devices.get();
        return result -> new e(repository.a(result.getDevice().getAddress()));
    }
}

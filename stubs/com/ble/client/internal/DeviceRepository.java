// Stand-in for RxAndroidBle's internal RxBleDeviceProvider: one device object for a MAC address while
// anything holds it; a(mac) is getBleDevice.
package com.ble.client.internal;

import app.component.AppComponent;
import app.component.n0;
import com.ble.client.internal.cache.WeakDeviceMap;
import java.lang.ref.WeakReference;
import javax.inject.Provider;

public final class DeviceRepository {
    private final WeakDeviceMap devices;
    private final Provider<DeviceComponent.Builder> builders;

    public DeviceRepository(WeakDeviceMap devices, Provider<DeviceComponent.Builder> builders) {
        this.devices = devices;
        this.builders = builders;
    }

    public synchronized n0 a(String macAddress) {
        WeakReference<n0> known = devices.get(macAddress);
        n0 device = known == null ? null : known.get();
        if (device == null) {
            AppComponent.SessionBuilder builder = (AppComponent.SessionBuilder) builders.get();
            builder.sessionName = macAddress;
            device = builder.build().device();
            devices.put(macAddress, new WeakReference<>(device));
        }
        return device;
    }
}

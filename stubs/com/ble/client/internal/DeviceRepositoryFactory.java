// Stand-in for RxAndroidBle's RxBleDeviceProvider factory.
package com.ble.client.internal;

import com.ble.client.internal.cache.WeakDeviceMap;
import javax.inject.Provider;

public final class DeviceRepositoryFactory implements Provider<DeviceRepository> {
    private final Provider<WeakDeviceMap> devices;
    private final Provider<DeviceComponent.Builder> builders;

    public DeviceRepositoryFactory(Provider<WeakDeviceMap> devices, Provider<DeviceComponent.Builder> builders) {
        this.devices = devices;
        this.builders = builders;
    }

    @Override
    public DeviceRepository get() {
        return new DeviceRepository(devices.get(), builders);
    }
}

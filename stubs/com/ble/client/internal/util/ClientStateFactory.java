// Stand-in for RxAndroidBle's client state provider: whether the client is ready to scan (adapter present
// and on, location permission and services there).
package com.ble.client.internal.util;

import javax.inject.Provider;

public final class ClientStateFactory implements Provider<Boolean> {
    private final Provider<BluetoothAdapterWrapper> adapter;
    private final Provider<Boolean> scanReadiness;
    private final Provider<LocationStatus> locationStatus;

    public ClientStateFactory(Provider<BluetoothAdapterWrapper> adapter, Provider<?> preferences, Provider<Boolean> scanReadiness,
            Provider<LocationStatus> locationStatus, Provider<io.reactivex.Scheduler> scheduler) {
        this.adapter = adapter;
        this.scanReadiness = scanReadiness;
        this.locationStatus = locationStatus;
    }

    @Override
    public Boolean get() {
        BluetoothAdapterWrapper wrapper = adapter.get();
        return wrapper.a() && wrapper.isEnabled() && scanReadiness.get() && locationStatus.get().permissionOk;
    }
}

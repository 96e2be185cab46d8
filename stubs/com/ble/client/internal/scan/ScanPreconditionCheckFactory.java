// Stand-in for RxAndroidBle's ScanPreconditionsVerifierApi18: Bluetooth present and on, location permission
// granted, location services on when the settings ask.
package com.ble.client.internal.scan;

import com.ble.client.internal.util.BluetoothAdapterWrapper;
import com.ble.client.internal.util.LocationStatus;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import javax.inject.Provider;

public final class ScanPreconditionCheckFactory implements Provider<ScanCheck> {
    private final Provider<BluetoothAdapterWrapper> adapter;
    private final Provider<LocationStatus> locationStatus;

    public ScanPreconditionCheckFactory(Provider<BluetoothAdapterWrapper> adapter, Provider<LocationStatus> locationStatus) {
        this.adapter = adapter;
        this.locationStatus = locationStatus;
    }

    @Override
    public ScanCheck get() {
        return checkLocationServices -> {
            BluetoothAdapterWrapper wrapper = adapter.get();
            if (!wrapper.a()) {
                throw new BleScanException(BleScanException.BLUETOOTH_NOT_AVAILABLE);
            }
            if (!wrapper.isEnabled()) {
                throw new BleScanException(BleScanException.BLUETOOTH_DISABLED);
            }
            LocationStatus location = locationStatus.get();
            if (!location.permissionOk) {
                throw new BleScanException(BleScanException.LOCATION_PERMISSION_MISSING);
            }
            if (checkLocationServices && !location.servicesOk) {
                throw new BleScanException(BleScanException.LOCATION_SERVICES_DISABLED);
            }
        };
    }
}

// Stand-in for RxAndroidBle's LocationServicesStatus: whether the location permission and the location
// services that BLE scanning needs are there.
package com.ble.client.internal.util;

public final class LocationStatus {
    public final boolean permissionOk;
    public final boolean servicesOk;

    public LocationStatus(boolean permissionOk, boolean servicesOk) {
        this.permissionOk = permissionOk;
        this.servicesOk = servicesOk;
    }
}

// Stand-in for RxAndroidBle's LocationServicesStatusApi23: the permission must be declared and granted;
// location services must be on for apps targeting Android 6 or later.
package com.ble.client.internal.util;

import javax.inject.Provider;

public final class LocationStatusCheckerFactory implements Provider<LocationStatus> {
    private final Provider<Boolean> locationEnabled;
    private final Provider<Boolean> permissionDeclared;
    private final Provider<Integer> targetSdk;
    private final Provider<Boolean> permissionGranted;

    public LocationStatusCheckerFactory(Provider<Boolean> locationEnabled, Provider<Boolean> permissionDeclared, Provider<Integer> targetSdk, Provider<Boolean> permissionGranted) {
        this.locationEnabled = locationEnabled;
        this.permissionDeclared = permissionDeclared;
        this.targetSdk = targetSdk;
        this.permissionGranted = permissionGranted;
    }

    @Override
    public LocationStatus get() {
        return new LocationStatus(permissionDeclared.get() && permissionGranted.get(), targetSdk.get() < 23 || locationEnabled.get());
    }
}

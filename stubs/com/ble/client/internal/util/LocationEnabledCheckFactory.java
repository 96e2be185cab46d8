// Stand-in for RxAndroidBle's location services check: whether location is switched on.
package com.ble.client.internal.util;

import android.content.ContentResolver;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import javax.inject.Provider;

public final class LocationEnabledCheckFactory implements Provider<Boolean> {
    private final Provider<LocationManager> locationManager;
    private final Provider<ContentResolver> contentResolver;

    public LocationEnabledCheckFactory(Provider<LocationManager> locationManager, Provider<ContentResolver> contentResolver) {
        this.locationManager = locationManager;
        this.contentResolver = contentResolver;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Boolean get() {
        if (Build.VERSION.SDK_INT >= 28) {
            return locationManager.get().isLocationEnabled();
        }
        return Settings.Secure.getInt(contentResolver.get(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
                != Settings.Secure.LOCATION_MODE_OFF;
    }
}

// Stand-in for the Baidu location SDK's LocationClient, fed by Android's LocationManager: GPS
// (when opened) and network fixes go to the listeners as BDLocation, in BD-09 for "bd09ll".
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private final LocationManager locationManager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final LocationListener feed = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (option.openGps) {
            request(LocationManager.GPS_PROVIDER);
        }
        request(LocationManager.NETWORK_PROVIDER);
    }

    private void request(String provider) {
        try {
            // The span becomes LocationManager's minimum time, so 0 keeps fixes coming, while the
            // Baidu SDK locates once for spans under 1000 ms.
            locationManager.requestLocationUpdates(provider, option.scanSpan, 0f, feed, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // no permission or no such provider: this source stays silent
        }
    }

    public void stop() {
        locationManager.removeUpdates(feed);
    }

    private void deliver(Location location) {
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        // Only bd09ll is converted; gcj02, the default, passes the Android fix on unchanged,
        // unlike the Baidu SDK.
        if ("bd09ll".equalsIgnoreCase(option.coorType)) {
            point = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(point).convert();
        }
        int type = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        BDLocation fix = new BDLocation(point.latitude, point.longitude, type, location.getAccuracy());
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(fix);
        }
    }
}

// Stand-in for RxAndroidBle's location services status provider: the checked status where the system
// needs location for BLE scans, else a status with nothing missing.
package app.component;

import com.ble.client.internal.util.LocationStatus;
import javax.inject.Provider;

public final class LocationStatusFactory implements Provider<LocationStatus> {
    private final Provider<Boolean> locationNeeded;
    private final Provider<LocationStatus> checker;

    public LocationStatusFactory(Provider<Integer> sdkVersion, Provider<Boolean> locationNeeded, Provider<LocationStatus> checker) {
        this.locationNeeded = locationNeeded;
        this.checker = checker;
    }

    @Override
    public LocationStatus get() {
        return locationNeeded.get() ? checker.get() : new LocationStatus(true, true);
    }
}

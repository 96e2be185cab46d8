// Stand-in for RxAndroidBle's scan readiness provider: whether the location services state lets a scan
// find devices.
package app.component;

import javax.inject.Provider;

public final class ScanReadinessFactory implements Provider<Boolean> {
    private final Provider<Boolean> locationServicesState;

    public ScanReadinessFactory(Provider<Integer> sdkVersion, Provider<Boolean> locationServicesState) {
        this.locationServicesState = locationServicesState;
    }

    @Override
    public Boolean get() {
        return locationServicesState.get();
    }
}

// Stand-in for RxAndroidBle's location services state provider: whether location services are usable now.
package com.ble.client.internal.util;

import android.content.Context;
import javax.inject.Provider;

public final class StateChangeReceiverFactory implements Provider<Boolean> {
    private final Provider<LocationStatus> locationStatus;

    public StateChangeReceiverFactory(Provider<Context> context, Provider<LocationStatus> locationStatus) {
        this.locationStatus = locationStatus;
    }

    @Override
    public Boolean get() {
        return locationStatus.get().servicesOk;
    }
}

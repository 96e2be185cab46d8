// Stand-in for RxAndroidBle's location manager provider.
package app.component;

import android.content.Context;
import javax.inject.Provider;

public final class LocationManagerFactory implements Provider<android.location.LocationManager> {
    private final Provider<Context> context;

    public LocationManagerFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public android.location.LocationManager get() {
        return (android.location.LocationManager) context.get().getSystemService(Context.LOCATION_SERVICE);
    }
}

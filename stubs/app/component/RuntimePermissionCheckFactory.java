// Stand-in for RxAndroidBle's runtime location permission check: true when a location permission, which
// BLE scanning needs from Android 6, is granted.
package app.component;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import javax.inject.Provider;

public final class RuntimePermissionCheckFactory implements Provider<Boolean> {
    private final Provider<Context> context;
    private final Provider<Integer> sdkVersion;

    public RuntimePermissionCheckFactory(Provider<Context> context, Provider<Integer> sdkVersion) {
        this.context = context;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public Boolean get() {
        return sdkVersion.get() < 23 || granted(Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private boolean granted(String permission) {
        return context.get().checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}

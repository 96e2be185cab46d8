// Stand-in for RxAndroidBle's manifest permission check: whether the app declares a location permission.
package com.ble.client.internal.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import java.util.Arrays;
import java.util.List;
import javax.inject.Provider;

public final class ManifestPermissionCheckFactory implements Provider<Boolean> {
    private final Provider<Context> context;

    public ManifestPermissionCheckFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public Boolean get() {
        Context ctx = context.get();
        try {
            String[] declared = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            List<String> permissions = declared == null ? Arrays.<String>asList() : Arrays.asList(declared);
            return permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) || permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

// Stand-in for RxPermissions' Permission: one answer of a request.
package com.tbruyelle.rxpermissions2;

public class Permission {
    /** name */
    public final String a_4;
    /** granted */
    public final boolean b;
    /** shouldShowRequestPermissionRationale */
    public final boolean c_4;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        a_4 = name;
        b = granted;
        c_4 = shouldShowRequestPermissionRationale;
    }
}

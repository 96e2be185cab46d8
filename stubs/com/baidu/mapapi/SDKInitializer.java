// Stand-in for the Baidu map SDK's SDKInitializer: remembers the context and the coordinate type.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    /**
     * Only keeps the context, whereas the Baidu SDK starts its engine here.
     */
    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static void setCoordType(CoordType coordType) {
        SDKInitializer.coordType = coordType;
    }
}

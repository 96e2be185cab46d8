// Stand-in for the Baidu map SDK's BitmapDescriptor: an icon from a resource.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    Drawable getDrawable(Context context) {
        return context.getResources().getDrawable(resId, context.getTheme());
    }
}

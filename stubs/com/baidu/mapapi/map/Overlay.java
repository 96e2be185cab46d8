// Stand-in for the Baidu map SDK's Overlay: one item a BaiduMap keeps and its view draws.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;

public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }

    abstract void draw(Canvas canvas, Projection projection, Context context);

    final void changed() {
        if (map != null) {
            map.invalidate();
        }
    }
}

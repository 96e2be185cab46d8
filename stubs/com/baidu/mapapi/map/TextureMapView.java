// Stand-in for the Baidu map SDK's TextureMapView: no tiles; it paints a plain ground (one colour
// per map type) and the overlays of its BaiduMap, and passes touches to the map touch listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class TextureMapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private boolean zoomControlsShown = true;

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final BaiduMap getMap() {
        return map;
    }

    /**
     * Only stored here and never read, so no zoom buttons appear; the Baidu SDK's showZoomControls
     * shows or hides the zoom buttons on the map.
     */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /**
     * Empty here, unlike the Baidu SDK, where onResume and onPause resume and pause the map's
     * drawing.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.overlays.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.getMapType() == BaiduMap.MAP_TYPE_SATELLITE ? Color.rgb(62, 84, 60)
                : map.getMapType() == BaiduMap.MAP_TYPE_NONE ? Color.WHITE : Color.rgb(242, 238, 228));
        Projection projection = map.getProjection();
        for (Overlay overlay : new ArrayList<>(map.overlays)) {
            overlay.draw(canvas, projection, getContext());
        }
    }

    Bitmap drawToBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.touchListener != null) {
            map.touchListener.onTouch(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}

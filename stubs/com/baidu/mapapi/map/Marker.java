// Stand-in for the Baidu map SDK's Marker: an icon drawn with its bottom centre on a position.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.model.LatLng;

/**
 * The map view draws this marker onto an Android Canvas with a fixed bottom-centre anchor. The SDK
 * renders markers in its own engine and lets the anchor be changed.
 */
public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    float scale = 1.0f;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed();
    }

    public void setScale(float scale) {
        this.scale = scale;
        changed();
    }

    @Override
    void draw(Canvas canvas, Projection projection, Context context) {
        Drawable drawable = icon == null ? null : icon.getDrawable(context);
        if (drawable == null || position == null) {
            return;
        }
        Point p = projection.toScreenLocation(position);
        int w = Math.round(Math.max(drawable.getIntrinsicWidth(), 0) * scale);
        int h = Math.round(Math.max(drawable.getIntrinsicHeight(), 0) * scale);
        drawable.setBounds(p.x - w / 2, p.y - h, p.x + w - w / 2, p.y);
        drawable.draw(canvas);
    }
}

// Stand-in for the Baidu map SDK's Projection: Web-Mercator mapping between the view and LatLng.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final double centerX;
    private final double centerY;
    private final double scale;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        centerX = x(status.target.longitude);
        centerY = y(status.target.latitude);
        scale = 256.0 * Math.pow(2, status.zoom);
        this.width = width;
        this.height = height;
    }

    private static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double y(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round((x(latLng.longitude) - centerX) * scale + width / 2.0),
                (int) Math.round((y(latLng.latitude) - centerY) * scale + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double px = (point.x - width / 2.0) / scale + centerX;
        double py = (point.y - height / 2.0) / scale + centerY;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py))));
        return new LatLng(latitude, px * 360.0 - 180.0);
    }
}

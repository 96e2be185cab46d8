/*
 * Computes the height from three distances measured by the map SDK, using Heron's formula for the
 * triangle's area.
 */
package app.ble;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * Distances on the map, in metres.
 */
public final class GeoUtils {

    private GeoUtils() {
    }

    /**
     * Distance of point from the line through lineStart and lineEnd: the height of the triangle
     * the three points make. When start and end coincide it is the distance to that point.
     */
    public static double distanceToLine(LatLng point, LatLng lineStart, LatLng lineEnd) {
        double base = DistanceUtil.getDistance(lineStart, lineEnd);
        double toStart = DistanceUtil.getDistance(lineStart, point);
        if (base <= 0.0) {
            return toStart;
        }
        double toEnd = DistanceUtil.getDistance(lineEnd, point);
        double s = (base + toStart + toEnd) / 2;
        // Clamped at 0 because rounding can make the product slightly negative for nearly
        // collinear points, and sqrt would then give NaN. Example: sides 5, 3 and 4 give s 6, area
        // 6 and a distance of 2.4.
        double area = Math.sqrt(Math.max(0.0, s * (s - base) * (s - toStart) * (s - toEnd)));
        return 2 * area / base;
    }
}

// Stand-in for the Baidu map SDK's MapStatusUpdate: a camera change (null/NaN keep the value).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus status) {
        float z = Float.isNaN(zoom) ? status.zoom : Math.max(3f, Math.min(21f, zoom));
        return new MapStatus(target == null ? status.target : target, z);
    }
}

// Stand-in for the Baidu map SDK's MapStatusUpdate: a camera change (zoom held to the SDK's 3..21).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus toStatus() {
        return new MapStatus(target, Math.max(3f, Math.min(21f, zoom)));
    }
}

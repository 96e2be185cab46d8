/*
 * Immutable latitude/longitude pair that Gson reads and writes under the keys lat and lng, with no
 * range checks on either value.
 */
package com.bralatro.pf5.model;

import com.google.gson.annotations.SerializedName;

public final class SimpleLatLng {

    @SerializedName("lat")
    public final double lat;

    @SerializedName("lng")
    public final double lng;

    public SimpleLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }
}

/*
 * Common Parcelable base whose subclasses each expose a hex string and an azimuth.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcelable;

public abstract class BleMode implements Parcelable {
    public abstract String getAzimuth();
    public abstract String getHex();
}

/*
 * Holds an immutable BleMode record of hex, azimuth, longitude and latitude strings and moves it
 * through an Android Parcel in that same field order. The constructor rejects any null string, and
 * this also covers values rebuilt by Creator.createFromParcel.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModeEight extends BleMode {

    public final String hex;

    public final String getHex() {
        return hex;
    }

    public final String azimuth;

    @Override
    public final String getAzimuth() {
        return azimuth;
    }

    public final String longitude;

    public final String getLongitude() {
        return longitude;
    }

    public final String latitude;

    public final String getLatitude() {
        return latitude;
    }

    /**
     * Prints a fixed "mode:8" line from a literal, because this class stores no mode value; the
     * other lines show the stored strings as they are.
     */
    @Override
    public String toString() {
        return new StringBuilder("hex:")
                .append(getHex())
                .append("\nmode:8")
                .append("\nazimuth:")
                .append(getAzimuth())
                .append("\nlongitude:")
                .append(longitude)
                .append("\nlatitude:")
                .append(latitude)
                .toString();
    }

    /**
     * Throws NullPointerException naming the first null argument in parameter order, and assigns
     * nothing until all four checks pass.
     */
    public ModeEight(String hex, String azimuth, String longitude, String latitude) {
        if (hex == null) {
            throw new NullPointerException("hex");
        } else if (azimuth == null) {
            throw new NullPointerException("azimuth");
        } else if (longitude == null) {
            throw new NullPointerException("longitude");
        } else if (latitude == null) {
            throw new NullPointerException("latitude");
        } else {
            this.hex = hex;
            this.azimuth = azimuth;
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes hex, azimuth, longitude and latitude in that order; createFromParcel reads the four
     * strings back by position, so both lists must change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            throw new NullPointerException("parcel");
        } else {
            parcel.writeString(hex);
            parcel.writeString(azimuth);
            parcel.writeString(longitude);
            parcel.writeString(latitude);
        }
    }

    /**
     * Android requires exactly this field name to rebuild ModeEight objects from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ModeEight.Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                throw new NullPointerException("in");
            }
            // Reads the four strings in the order they were written; a null read makes the
            // constructor throw.
            return new ModeEight(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ModeEight[size];
        }
    }
}

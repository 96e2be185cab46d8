/*
 * Holds an immutable BleMode record of hex, azimuth, eyeDistance and tiltAngle strings and passes
 * it through an Android Parcel in that same order. Every instance, including one rebuilt by
 * Creator.createFromParcel, goes through the constructor's null checks.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModeFour extends BleMode {

    public final String hex;

    public final String getHex() {
        return hex;
    }

    public final String azimuth;

    @Override
    public final String getAzimuth() {
        return azimuth;
    }

    public final String eyeDistance;

    public final String getEyeDistance() {
        return eyeDistance;
    }

    public final String tiltAngle;

    public final String getTiltAngle() {
        return tiltAngle;
    }

    /**
     * Prints hex, then a literal "mode:4" line because no mode is stored, then azimuth,
     * eyeDistance and tiltAngle, one per line.
     */
    @Override
    public String toString() {
        return new StringBuilder("hex:")
                .append(getHex())
                .append("\nmode:4")
                .append("\nazimuth:")
                .append(getAzimuth())
                .append("\neyeDistance:")
                .append(eyeDistance)
                .append("\ntiltAngle:")
                .append(tiltAngle)
                .toString();
    }

    /**
     * Throws NullPointerException for the first null argument in parameter order, naming it, and
     * assigns no field until all four checks pass.
     */
    public ModeFour(String hex, String azimuth, String eyeDistance, String tiltAngle) {
        if (hex == null) {
            throw new NullPointerException("hex");
        } else if (azimuth == null) {
            throw new NullPointerException("azimuth");
        } else if (eyeDistance == null) {
            throw new NullPointerException("eyeDistance");
        } else if (tiltAngle == null) {
            throw new NullPointerException("tiltAngle");
        } else {
            this.hex = hex;
            this.azimuth = azimuth;
            this.eyeDistance = eyeDistance;
            this.tiltAngle = tiltAngle;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings by position; createFromParcel must read them in the same order, or
     * values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            throw new NullPointerException("parcel");
        } else {
            parcel.writeString(hex);
            parcel.writeString(azimuth);
            parcel.writeString(eyeDistance);
            parcel.writeString(tiltAngle);
        }
    }

    /**
     * Must keep this name so Android can find the Creator when unparcelling ModeFour.
     */
    public static final Parcelable.Creator CREATOR = new ModeFour.Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                throw new NullPointerException("in");
            }
            // Reads run left to right; a null read fails in the constructor.
            return new ModeFour(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ModeFour[size];
        }
    }
}

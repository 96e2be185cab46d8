/*
 * Holds an immutable BleMode record of hex, azimuth, eyeDistance, verticalDistance and tiltAngle
 * strings and moves it through an Android Parcel in that order. The constructor is used both
 * directly and by Creator.createFromParcel and refuses any null string, so every getter returns a
 * non-null value.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModeOne extends BleMode {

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

    public final String verticalDistance;

    public final String getVerticalDistance() {
        return verticalDistance;
    }

    public final String tiltAngle;

    public final String getTiltAngle() {
        return tiltAngle;
    }

    /**
     * Emits hex, then a literal "mode:1" line because no mode field is stored, then the four
     * remaining values one per line.
     */
    @Override
    public String toString() {
        return new StringBuilder("hex:")
                .append(getHex())
                .append("\nmode:1")
                .append("\nazimuth:")
                .append(getAzimuth())
                .append("\neyeDistance:")
                .append(eyeDistance)
                .append("\nverticalDistance:")
                .append(verticalDistance)
                .append("\ntiltAngle:")
                .append(tiltAngle)
                .toString();
    }

    /**
     * All five parameters are strings, so the compiler does not check argument order. The null
     * checks run in parameter order, name the first null one, and happen before any field is set.
     */
    public ModeOne(String hex, String azimuth, String eyeDistance, String verticalDistance, String tiltAngle) {
        if (hex == null) {
            throw new NullPointerException("hex");
        } else if (azimuth == null) {
            throw new NullPointerException("azimuth");
        } else if (eyeDistance == null) {
            throw new NullPointerException("eyeDistance");
        } else if (verticalDistance == null) {
            throw new NullPointerException("verticalDistance");
        } else if (tiltAngle == null) {
            throw new NullPointerException("tiltAngle");
        } else {
            this.hex = hex;
            this.azimuth = azimuth;
            this.eyeDistance = eyeDistance;
            this.verticalDistance = verticalDistance;
            this.tiltAngle = tiltAngle;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes by position; createFromParcel reads the same five slots in the same order, so both
     * must change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            throw new NullPointerException("parcel");
        } else {
            parcel.writeString(hex);
            parcel.writeString(azimuth);
            parcel.writeString(eyeDistance);
            parcel.writeString(verticalDistance);
            parcel.writeString(tiltAngle);
        }
    }

    /**
     * Android resolves the Creator for ModeOne through this exact field name.
     */
    public static final Parcelable.Creator CREATOR = new ModeOne.Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                throw new NullPointerException("in");
            }
            // The reads are evaluated left to right; any null read makes the constructor throw
            // NullPointerException.
            return new ModeOne(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ModeOne[size];
        }
    }
}

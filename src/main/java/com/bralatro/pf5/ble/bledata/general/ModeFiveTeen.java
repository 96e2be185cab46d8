/*
 * Holds an immutable BleMode record of five strings (hex, azimuth, eyeDistance, ddDistance and
 * tiltAngle) and carries it through an Android Parcel in that order. The constructor refuses null
 * for each string, and Creator.createFromParcel goes through it, so rebuilt instances obey the
 * same rule.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModeFiveTeen extends BleMode {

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

    public final String ddDistance;

    public final String getDdDistance() {
        return ddDistance;
    }

    public final String tiltAngle;

    public final String getTiltAngle() {
        return tiltAngle;
    }

    /**
     * Starts with hex, then a literal "mode:15" line because this class stores no mode value, then
     * the other four values one per line.
     */
    @Override
    public String toString() {
        return new StringBuilder("hex:")
                .append(getHex())
                .append("\nmode:15")
                .append("\nazimuth:")
                .append(getAzimuth())
                .append("\neyeDistance:")
                .append(eyeDistance)
                .append("\nddDistance:")
                .append(ddDistance)
                .append("\ntiltAngle:")
                .append(tiltAngle)
                .toString();
    }

    /**
     * Checks in parameter order and names the first null argument in the NullPointerException
     * message; fields are set only after every check passes.
     */
    public ModeFiveTeen(String hex, String azimuth, String eyeDistance, String ddDistance, String tiltAngle) {
        if (hex == null) {
            throw new NullPointerException("hex");
        } else if (azimuth == null) {
            throw new NullPointerException("azimuth");
        } else if (eyeDistance == null) {
            throw new NullPointerException("eyeDistance");
        } else if (ddDistance == null) {
            throw new NullPointerException("ddDistance");
        } else if (tiltAngle == null) {
            throw new NullPointerException("tiltAngle");
        } else {
            this.hex = hex;
            this.azimuth = azimuth;
            this.eyeDistance = eyeDistance;
            this.ddDistance = ddDistance;
            this.tiltAngle = tiltAngle;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the five writes are positional and must mirror the reads in
     * createFromParcel one for one.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            throw new NullPointerException("parcel");
        } else {
            parcel.writeString(hex);
            parcel.writeString(azimuth);
            parcel.writeString(eyeDistance);
            parcel.writeString(ddDistance);
            parcel.writeString(tiltAngle);
        }
    }

    /**
     * Android locates the unparcelling Creator through this exact field name.
     */
    public static final Parcelable.Creator CREATOR = new ModeFiveTeen.Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                throw new NullPointerException("in");
            }
            // Java evaluates the five readString calls left to right, which matches the write
            // order.
            return new ModeFiveTeen(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ModeFiveTeen[size];
        }
    }
}

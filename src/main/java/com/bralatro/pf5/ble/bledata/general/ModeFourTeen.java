/*
 * Holds an immutable BleMode record of hex, azimuth, eyeDistance, ddDistance and tiltAngle strings
 * and sends it through an Android Parcel in exactly that order. Its fields match those of
 * ModeFiveTeen one for one, and only the mode label that toString prints differs. The constructor
 * rejects nulls, and parcelled data is rebuilt through it.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModeFourTeen extends BleMode {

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
     * Emits hex, then a literal "mode:14" line, then azimuth, eyeDistance, ddDistance and
     * tiltAngle, one per line with no trailing newline.
     */
    @Override
    public String toString() {
        return new StringBuilder("hex:")
                .append(getHex())
                .append("\nmode:14")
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
     * The null checks follow parameter order and name the first null argument; no field is
     * assigned until all five checks pass.
     */
    public ModeFourTeen(String hex, String azimuth, String eyeDistance, String ddDistance, String tiltAngle) {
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
     * The five writes are positional, so reordering them without changing createFromParcel swaps
     * values between fields on read.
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
     * Android finds the Creator for ModeFourTeen by this exact field name.
     */
    public static final Parcelable.Creator CREATOR = new ModeFourTeen.Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                throw new NullPointerException("in");
            }
            // The readString calls run left to right, in write order; a null read throws from the
            // constructor.
            return new ModeFourTeen(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ModeFourTeen[size];
        }
    }
}

/*
 * Holds an immutable BleMode record of hex, azimuth and distance strings and passes it through an
 * Android Parcel in that order. The constructor refuses nulls both for instances built directly
 * and for those rebuilt from a parcel.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModeEighteen extends BleMode {

    public final String hex;

    public final String getHex() {
        return hex;
    }

    public final String azimuth;

    @Override
    public final String getAzimuth() {
        return azimuth;
    }

    public final String distance;

    public final String getDistance() {
        return distance;
    }

    /**
     * Prints the distance value under the label "eyeDistance", after a fixed "mode:18" line, and
     * ends the text with a newline, so a log reader should look for eyeDistance rather than
     * distance.
     */
    @Override
    public String toString() {
        return new StringBuilder("hex:")
                .append(getHex())
                .append("\nmode:18")
                .append("\nazimuth:")
                .append(getAzimuth())
                .append("\neyeDistance:")
                .append(distance)
                .append('\n')
                .toString();
    }

    /**
     * Checks hex, then azimuth, then distance, and throws NullPointerException naming the first
     * null one before any field is set.
     */
    public ModeEighteen(String hex, String azimuth, String distance) {
        if (hex == null) {
            throw new NullPointerException("hex");
        } else if (azimuth == null) {
            throw new NullPointerException("azimuth");
        } else if (distance == null) {
            throw new NullPointerException("distance");
        } else {
            this.hex = hex;
            this.azimuth = azimuth;
            this.distance = distance;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order hex, azimuth, distance must match the three reads in createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            throw new NullPointerException("parcel");
        } else {
            parcel.writeString(hex);
            parcel.writeString(azimuth);
            parcel.writeString(distance);
        }
    }

    /**
     * Android finds this Creator by the field name CREATOR when unparcelling ModeEighteen.
     */
    public static final Parcelable.Creator CREATOR = new ModeEighteen.Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                throw new NullPointerException("in");
            }
            return new ModeEighteen(in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ModeEighteen[size];
        }
    }
}

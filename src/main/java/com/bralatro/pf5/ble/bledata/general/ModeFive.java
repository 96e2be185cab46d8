/*
 * Holds an immutable BleMode record of seven strings (hex, height, angle, horizontalDistance,
 * azimuth, horizontalDistance2 and azimuth2) and flattens it into an Android Parcel and rebuilds
 * it from one. That order is the constructor's parameter order, the parcel's write order and the
 * read order in createFromParcel, and all three must stay in step. Nulls are rejected in the
 * constructor, so a parcel that yields a null string fails there.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModeFive extends BleMode {

    public final String hex;

    public final String getHex() {
        return hex;
    }

    public final String height;

    public final String getHeight() {
        return height;
    }

    public final String angle;

    public final String getAngle() {
        return angle;
    }

    public final String horizontalDistance;

    public final String getHorizontalDistance() {
        return horizontalDistance;
    }

    public final String azimuth;

    /**
     * Fulfils BleMode.getAzimuth with the first azimuth only; azimuth2 has its own getter.
     */
    @Override
    public final String getAzimuth() {
        return azimuth;
    }

    public final String horizontalDistance2;

    public final String getHorizontalDistance2() {
        return horizontalDistance2;
    }

    public final String azimuth2;

    public final String getAzimuth2() {
        return azimuth2;
    }

    /**
     * Emits hex first, then a literal "mode:5" line because no mode field is stored, then the six
     * other values in constructor order, one per line with no trailing newline.
     */
    @Override
    public String toString() {
        return new StringBuilder("hex:")
                .append(getHex())
                .append("\nmode:5")
                .append("\nheight:")
                .append(height)
                .append("\nangle:")
                .append(angle)
                .append("\nhorizontalDistance:")
                .append(horizontalDistance)
                .append("\nazimuth:")
                .append(getAzimuth())
                .append("\nhorizontalDistance2:")
                .append(horizontalDistance2)
                .append("\nazimuth2:")
                .append(azimuth2)
                .toString();
    }

    /**
     * All seven parameters share one type, so swapping two arguments still compiles. The null
     * checks run in parameter order and report the first null one by name before any field is
     * assigned.
     */
    public ModeFive(String hex, String height, String angle, String horizontalDistance, String azimuth, String horizontalDistance2, String azimuth2) {
        if (hex == null) {
            throw new NullPointerException("hex");
        } else if (height == null) {
            throw new NullPointerException("height");
        } else if (angle == null) {
            throw new NullPointerException("angle");
        } else if (horizontalDistance == null) {
            throw new NullPointerException("horizontalDistance");
        } else if (azimuth == null) {
            throw new NullPointerException("azimuth");
        } else if (horizontalDistance2 == null) {
            throw new NullPointerException("horizontalDistance2");
        } else if (azimuth2 == null) {
            throw new NullPointerException("azimuth2");
        } else {
            this.hex = hex;
            this.height = height;
            this.angle = angle;
            this.horizontalDistance = horizontalDistance;
            this.azimuth = azimuth;
            this.horizontalDistance2 = horizontalDistance2;
            this.azimuth2 = azimuth2;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven strings at fixed positions, and createFromParcel reads them back by
     * position only, so a reordered write would put azimuth into horizontalDistance, for example.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            throw new NullPointerException("parcel");
        } else {
            parcel.writeString(hex);
            parcel.writeString(height);
            parcel.writeString(angle);
            parcel.writeString(horizontalDistance);
            parcel.writeString(azimuth);
            parcel.writeString(horizontalDistance2);
            parcel.writeString(azimuth2);
        }
    }

    /**
     * Android requires this exact name to locate the Creator for ModeFive.
     */
    public static final Parcelable.Creator CREATOR = new ModeFive.Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                throw new NullPointerException("in");
            }
            return new ModeFive(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ModeFive[size];
        }
    }
}

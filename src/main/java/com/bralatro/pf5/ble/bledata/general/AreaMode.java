/*
 * Holds an immutable BleMode record of a hex string, an int mode and four azimuth/eyeDistance
 * string pairs, and flattens it into an Android Parcel and rebuilds it from one. writeToParcel and
 * createFromParcel walk the ten values in one shared order: hex, mode, then each pair from one to
 * four. The constructor's null checks also guard instances rebuilt from a parcel.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcel;
import android.os.Parcelable;

public final class AreaMode extends BleMode {

    public final String hex;

    public final String getHex() {
        return hex;
    }

    /**
     * The only int value here, so it is written with writeInt and read with readInt at the second
     * parcel slot.
     */
    public final int mode;

    public final int getMode() {
        return mode;
    }

    public final String azimuth;

    /**
     * Implements BleMode.getAzimuth with the first azimuth only; the other three azimuths are
     * reached through their own getters.
     */
    @Override
    public final String getAzimuth() {
        return azimuth;
    }

    public final String eyeDistance;

    public final String getEyeDistance() {
        return eyeDistance;
    }

    public final String azimuth2;

    public final String getAzimuth2() {
        return azimuth2;
    }

    public final String eyeDistance2;

    public final String getEyeDistance2() {
        return eyeDistance2;
    }

    public final String azimuth3;

    public final String getAzimuth3() {
        return azimuth3;
    }

    public final String eyeDistance3;

    public final String getEyeDistance3() {
        return eyeDistance3;
    }

    public final String azimuth4;

    public final String getAzimuth4() {
        return azimuth4;
    }

    public final String eyeDistance4;

    public final String getEyeDistance4() {
        return eyeDistance4;
    }

    /**
     * Builds one "name:value" line per value with no trailing newline; mode prints as a number, so
     * mode 2 gives the line "mode:2".
     */
    @Override
    public String toString() {
        return new StringBuilder("hex:")
                .append(getHex())
                .append("\nmode:")
                .append(mode)
                .append("\nazimuth:")
                .append(getAzimuth())
                .append("\neyeDistance:")
                .append(eyeDistance)
                .append("\nazimuth2:")
                .append(azimuth2)
                .append("\neyeDistance2:")
                .append(eyeDistance2)
                .append("\nazimuth3:")
                .append(azimuth3)
                .append("\neyeDistance3:")
                .append(eyeDistance3)
                .append("\nazimuth4:")
                .append(azimuth4)
                .append("\neyeDistance4:")
                .append(eyeDistance4)
                .toString();
    }


    /**
     * Checks the nine strings in parameter order and names the first null one, so with azimuth2
     * and azimuth4 both null the message is "azimuth2". Fields are set only after all checks pass,
     * and mode, being a primitive, needs no check.
     */
    public AreaMode(String hex, int mode, String azimuth, String eyeDistance, String azimuth2, String eyeDistance2,
                    String azimuth3, String eyeDistance3, String azimuth4, String eyeDistance4) {
        if (hex == null) {
            throw new NullPointerException("hex");
        } else if (azimuth == null) {
            throw new NullPointerException("azimuth");
        } else if (eyeDistance == null) {
            throw new NullPointerException("eyeDistance");
        } else if (azimuth2 == null) {
            throw new NullPointerException("azimuth2");
        } else if (eyeDistance2 == null) {
            throw new NullPointerException("eyeDistance2");
        } else if (azimuth3 == null) {
            throw new NullPointerException("azimuth3");
        } else if (eyeDistance3 == null) {
            throw new NullPointerException("eyeDistance3");
        } else if (azimuth4 == null) {
            throw new NullPointerException("azimuth4");
        } else if (eyeDistance4 == null) {
            throw new NullPointerException("eyeDistance4");
        } else {
            this.hex = hex;
            this.mode = mode;
            this.azimuth = azimuth;
            this.eyeDistance = eyeDistance;
            this.azimuth2 = azimuth2;
            this.eyeDistance2 = eyeDistance2;
            this.azimuth3 = azimuth3;
            this.eyeDistance3 = eyeDistance3;
            this.azimuth4 = azimuth4;
            this.eyeDistance4 = eyeDistance4;
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored and the writes are positional, so moving one without moving the matching
     * read in createFromParcel shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            throw new NullPointerException("parcel");
        } else {
            parcel.writeString(hex);
            parcel.writeInt(mode);
            parcel.writeString(azimuth);
            parcel.writeString(eyeDistance);
            parcel.writeString(azimuth2);
            parcel.writeString(eyeDistance2);
            parcel.writeString(azimuth3);
            parcel.writeString(eyeDistance3);
            parcel.writeString(azimuth4);
            parcel.writeString(eyeDistance4);
        }
    }

    /**
     * Android looks up this field by the exact name CREATOR to unparcel AreaMode objects.
     */
    public static final Parcelable.Creator CREATOR = new AreaMode.Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                throw new NullPointerException("in");
            }
            // Arguments are evaluated left to right, matching the write order; if any string read
            // comes back null, the constructor throws.
            return new AreaMode(in.readString(), in.readInt(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString());
        }

        /**
         * Supplies a typed AreaMode array of the requested length.
         */
        @Override
        public final Object[] newArray(int size) {
            return new AreaMode[size];
        }
    }
}

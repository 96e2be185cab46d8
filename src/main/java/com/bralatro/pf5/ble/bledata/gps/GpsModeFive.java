/*
 * Pairs a ModeEight base mode with a ModeFive mode as one GPS sampling setting and carries it
 * through an Android Parcel. writeToParcel writes the base mode and then the mode, and
 * Creator.createFromParcel reads them in that same order, so the two must stay in step. The
 * inherited calibration values are not written and come back as null and 0.0.
 */
package com.bralatro.pf5.ble.bledata.gps;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralatro.pf5.ble.bledata.general.ModeEight;
import com.bralatro.pf5.ble.bledata.general.ModeFive;

import org.jetbrains.annotations.NotNull;

public final class GpsModeFive extends GpsMode {
    public final ModeEight baseMode;
    public final ModeFive mode;

    public GpsModeFive(@NotNull ModeEight baseMode, @NotNull ModeFive mode) {
        this.baseMode = baseMode;
        this.mode = mode;
    }

    @NotNull
    @Override
    public ModeEight getBaseMode() {
        return this.baseMode;
    }

    @NotNull
    @Override
    public ModeFive getMode() {
        return this.mode;
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {
        @NotNull
        @Override
        public final Object createFromParcel(@NotNull Parcel in) {
            if (in == null) {
                throw new NullPointerException();
            } else {
                // The base mode is read first because writeToParcel writes it first; swapping the
                // two reads would hand each creator the other's data.
                ModeEight baseMode = (ModeEight) ModeEight.CREATOR.createFromParcel(in);
                return new GpsModeFive(baseMode, (ModeFive) ModeFive.CREATOR.createFromParcel(in));
            }
        }

        @NotNull
        @Override
        public final Object[] newArray(int size) {
            return new GpsModeFive[size];
        }
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        if (parcel != null) {
            this.baseMode.writeToParcel(parcel, 0);
            this.mode.writeToParcel(parcel, 0);
        } else {
            throw new NullPointerException();
        }
    }

    public int describeContents() {
        return 0;
    }
}

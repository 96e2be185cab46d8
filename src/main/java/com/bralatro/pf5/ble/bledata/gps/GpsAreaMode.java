/*
 * Holds a GPS sampling setting made of a ModeEight base mode, a ModeSeven mode and a list of
 * AreaMode entries, and carries it through an Android Parcel. writeToParcel writes the base mode,
 * then the mode, then an int count, then each area in list order. Creator.createFromParcel reads
 * them back in exactly that order, so the two methods must change together. The calibration fields
 * inherited from GpsMode are not written, so a rebuilt object has them as null and 0.0.
 */
package com.bralatro.pf5.ble.bledata.gps;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralatro.pf5.ble.bledata.general.AreaMode;
import com.bralatro.pf5.ble.bledata.general.ModeEight;
import com.bralatro.pf5.ble.bledata.general.ModeSeven;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class GpsAreaMode extends GpsMode {
    public final ModeEight baseMode;
    public final ModeSeven mode;
    /**
     * The constructor stores the caller's list as is and getAreaModeList returns that same list,
     * so changes on either side show through.
     */
    public final ArrayList<AreaMode> areaModeList;

    public GpsAreaMode(@NotNull ModeEight baseMode,
                       @NotNull ModeSeven mode,
                       @NotNull ArrayList<AreaMode> areaModeList) {
        this.baseMode = baseMode;
        this.mode = mode;
        this.areaModeList = areaModeList;
    }

    @NotNull
    @Override
    public ModeEight getBaseMode() {
        return this.baseMode;
    }

    @NotNull
    @Override
    public ModeSeven getMode() {
        return this.mode;
    }

    @NotNull
    public final ArrayList<AreaMode> getAreaModeList() {
        return this.areaModeList;
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {
        @NotNull
        @Override
        public final Object createFromParcel(@NotNull Parcel in) {
            if (in == null) {
                throw new NullPointerException();
            } else {
                ModeEight baseMode = (ModeEight) ModeEight.CREATOR.createFromParcel(in);
                ModeSeven mode = (ModeSeven) ModeSeven.CREATOR.createFromParcel(in);
                Parcelable.Creator areaModeCreator = AreaMode.CREATOR;
                // This is the count written by writeToParcel. A count of zero gives an empty list,
                // and a negative count makes the ArrayList constructor throw before any area is
                // read.
                int count = in.readInt();

                ArrayList<AreaMode> areaModeList;
                // Reads exactly count AreaMode records in written order; for example, a count of 2
                // reads two records back to back.
                for (areaModeList = new ArrayList<>(count); count != 0; --count) {
                    areaModeList.add((AreaMode) areaModeCreator.createFromParcel(in));
                }

                return new GpsAreaMode(baseMode, mode, areaModeList);
            }
        }

        @NotNull
        @Override
        public final Object[] newArray(int size) {
            return new GpsAreaMode[size];
        }
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        if (parcel != null) {
            this.baseMode.writeToParcel(parcel, 0);
            this.mode.writeToParcel(parcel, 0);
            // The size goes first so the reader knows how many records follow; a list of three
            // writes 3 and then three AreaMode records.
            parcel.writeInt(this.areaModeList.size());
            for (AreaMode areaMode : this.areaModeList) {
                areaMode.writeToParcel(parcel, 0);
            }
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

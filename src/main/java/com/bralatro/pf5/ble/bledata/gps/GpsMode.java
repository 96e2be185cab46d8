/*
 * Abstract base for the GPS sampling modes: each subclass supplies a ModeEight base mode and a
 * specific BleMode. This class adds mutable calibration state, a Baidu map LatLng and an angle
 * offset, which none of the subclasses here write to a Parcel.
 */
package com.bralatro.pf5.ble.bledata.gps;

import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.bralatro.pf5.ble.bledata.general.BleMode;
import com.bralatro.pf5.ble.bledata.general.ModeEight;

import org.jetbrains.annotations.NotNull;

/**
 * GPS采样模式
 */
public abstract class GpsMode implements Parcelable {

    public LatLng calibrationLatLng;
    /**
     * Stays 0.0 until it is set, and is 0.0 again on any object rebuilt from a Parcel.
     */
    public double calibrationAngleOffset;

    /**
     * 基础模式
     */
    @NotNull
    public abstract ModeEight getBaseMode();

    @NotNull
    public abstract BleMode getMode();

    public final LatLng getCalibrationLatLng() {
        return this.calibrationLatLng;
    }

    public final void setCalibrationLatLng(LatLng calibrationLatLng) {
        this.calibrationLatLng = calibrationLatLng;
    }

    public final double getCalibrationAngleOffset() {
        return this.calibrationAngleOffset;
    }

    public final void setCalibrationAngleOffset(double calibrationAngleOffset) {
        this.calibrationAngleOffset = calibrationAngleOffset;
    }


}

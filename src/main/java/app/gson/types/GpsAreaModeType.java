/*
 * Type token that keeps GpsAreaMode as the full type for Gson deserialization.
 */
package app.gson.types;

import com.google.gson.reflect.TypeToken;
import com.bralatro.pf5.ble.bledata.gps.GpsAreaMode;

public final class GpsAreaModeType extends TypeToken<GpsAreaMode> {
}

/*
 * Type token giving Gson the complete GpsModeTwo type for parsing JSON.
 */
package app.gson.types;

import com.google.gson.reflect.TypeToken;
import com.bralatro.pf5.ble.bledata.gps.GpsModeTwo;

public final class GpsModeTwoType extends TypeToken<GpsModeTwo> {
}

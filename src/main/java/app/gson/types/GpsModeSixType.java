/*
 * Type token giving Gson the complete GpsModeSix type for parsing JSON.
 */
package app.gson.types;

import com.google.gson.reflect.TypeToken;
import com.bralatro.pf5.ble.bledata.gps.GpsModeSix;

public final class GpsModeSixType extends TypeToken<GpsModeSix> {
}

/*
 * Type token giving Gson the complete GpsModeFour type for parsing JSON.
 */
package app.gson.types;

import com.google.gson.reflect.TypeToken;
import com.bralatro.pf5.ble.bledata.gps.GpsModeFour;

public final class GpsModeFourType extends TypeToken<GpsModeFour> {
}

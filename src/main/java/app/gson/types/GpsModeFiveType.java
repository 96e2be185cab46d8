/*
 * Type token giving Gson the complete GpsModeFive type for parsing JSON.
 */
package app.gson.types;

import com.google.gson.reflect.TypeToken;
import com.bralatro.pf5.ble.bledata.gps.GpsModeFive;

public final class GpsModeFiveType extends TypeToken<GpsModeFive> {
}

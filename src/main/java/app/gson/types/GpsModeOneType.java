/*
 * Type token giving Gson the complete GpsModeOne type for parsing JSON.
 */
package app.gson.types;

import com.google.gson.reflect.TypeToken;
import com.bralatro.pf5.ble.bledata.gps.GpsModeOne;

public final class GpsModeOneType extends TypeToken<GpsModeOne> {
}

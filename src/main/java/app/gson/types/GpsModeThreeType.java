/*
 * Type token giving Gson the complete GpsModeThree type for parsing JSON.
 */
package app.gson.types;

import com.google.gson.reflect.TypeToken;
import com.bralatro.pf5.ble.bledata.gps.GpsModeThree;

public final class GpsModeThreeType extends TypeToken<GpsModeThree> {
}

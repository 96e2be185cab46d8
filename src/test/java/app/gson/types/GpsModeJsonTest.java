/*
 * Checks that GPS mode groups survive the JSON round trip the map screens use. A list of mode
 * groups is written with Gson and read back as plain JsonObjects. Each object's "mode" field is
 * parsed with DataParse to choose GpsModeOne or GpsAreaMode, and the object is then read as that
 * class. Frames are built with DataFrames and compared by toString after the round trip, so every
 * parsed field must match. Calibration values set on one mode must come back exactly, and the one
 * never set must stay null.
 */
package app.gson.types;

import static org.junit.Assert.assertEquals;

import com.baidu.mapapi.model.LatLng;
import com.bralatro.pf5.ble.bledata.DataFrames;
import com.bralatro.pf5.ble.bledata.DataParse;
import com.bralatro.pf5.ble.bledata.general.AreaMode;
import com.bralatro.pf5.ble.bledata.general.BleMode;
import com.bralatro.pf5.ble.bledata.general.ModeEight;
import com.bralatro.pf5.ble.bledata.general.ModeOne;
import com.bralatro.pf5.ble.bledata.general.ModeSeven;
import com.bralatro.pf5.ble.bledata.gps.GpsAreaMode;
import com.bralatro.pf5.ble.bledata.gps.GpsMode;
import com.bralatro.pf5.ble.bledata.gps.GpsModeOne;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class GpsModeJsonTest {

    /** A map note's device data is stored as JSON of its mode groups and replayed mode by mode, as the map screens do. */
    @Test
    public void storedModeGroupsReadBackIntoTheSameModes() {
        // A type-8 frame that both GPS modes below are built on; each must bring it back equal.
        ModeEight base = (ModeEight) DataParse.INSTANCE.parse(new DataFrames(8).millionths(4, 121473701).millionths(8, 31230416).word(12, 15.0).bytes());
        GpsModeOne one = new GpsModeOne(base, (ModeOne) DataParse.INSTANCE.parse(new DataFrames(1).word(4, 25.3).word(8, -4.5).bytes()));
        one.setCalibrationLatLng(new LatLng(31.2305, 121.4738));
        one.setCalibrationAngleOffset(2.5);
        AreaMode side = (AreaMode) DataParse.INSTANCE.parse(new DataFrames(19).word(4, 8.1).word(6, 33.0).word(18, 2.2).bytes());
        // The area mode carries its own type-7 frame and a list holding one type-19 side mode.
        GpsAreaMode area = new GpsAreaMode(base, (ModeSeven) DataParse.INSTANCE.parse(new DataFrames(7).millionths(8, 2500).set(14, 3).bytes()),
                new ArrayList<>(Arrays.asList(side)));
        ArrayList<ArrayList<GpsMode>> groups = new ArrayList<>(Arrays.asList(new ArrayList<GpsMode>(Arrays.asList(one, area))));

        Gson gson = new Gson();
        // Reading into JsonObject keeps each mode's raw fields until its class is known.
        ArrayList<ArrayList<JsonObject>> stored = gson.fromJson(gson.toJson(groups), new NestedModelListType().getType());
        ArrayList<GpsMode> back = new ArrayList<>();
        for (JsonObject jsonObject : stored.get(0)) {
            BleMode parse = DataParse.INSTANCE.parse(jsonObject.get("mode").toString());
            // A ModeOne means GpsModeOne; any other parsed mode means GpsAreaMode.
            Type modeType = parse instanceof ModeOne ? new GpsModeOneType().getType() : new GpsAreaModeType().getType();
            back.add(gson.fromJson(jsonObject, modeType));
        }

        GpsModeOne oneBack = (GpsModeOne) back.get(0);
        assertEquals(one.getMode().toString(), oneBack.getMode().toString());
        assertEquals(base.toString(), oneBack.getBaseMode().toString());
        // A delta of 0 demands that the doubles come back exactly.
        assertEquals(31.2305, oneBack.getCalibrationLatLng().latitude, 0);
        assertEquals(121.4738, oneBack.getCalibrationLatLng().longitude, 0);
        assertEquals(2.5, oneBack.getCalibrationAngleOffset(), 0);
        GpsAreaMode areaBack = (GpsAreaMode) back.get(1);
        assertEquals(area.getMode().toString(), areaBack.getMode().toString());
        assertEquals(base.toString(), areaBack.getBaseMode().toString());
        assertEquals(side.toString(), areaBack.getAreaModeList().get(0).toString());
        // The area mode's calibration position was never set, so it must still be null after the
        // round trip.
        assertEquals(null, areaBack.getCalibrationLatLng());
    }
}

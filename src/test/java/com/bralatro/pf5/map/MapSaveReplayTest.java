/*
 * Records a short phone trace and a device reading on a new map, saves on back, then reopens the
 * saved note to check that both are replayed. Saving writes the trace and the device groups as
 * JSON into the note and stores a snapshot file. The replay screen disables undo, opens the note
 * page with the note's id, and still shows a dialog when the track button is tapped.
 */
package com.bralatro.pf5.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.TestDevice;
import com.bralatro.pf5.ble.bledata.gps.GpsModeOne;
import com.bralatro.pf5.db.objectbox.entity.MapNote;
import com.bralatro.pf5.db.objectbox.entity.MapNote_;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.ble.map.TraceMapFragment;
import app.db.BoxStoreHolder;

@RunWith(RobolectricTestRunner.class)
public class MapSaveReplayTest {

    @Test
    public void savedTraceAndDeviceDataReplay() throws InterruptedException {
        MapScene scene = new MapScene().connect();
        MapActivity map = MapScene.open(new MapNote(0L, "Park", 1_700_000_000_000L, null, null, null, 1, 1, 1));

        map.findViewById(R.id.trackIv).performClick();
        MapScene.confirmDialog();
        for (int i = 0; i < 5; i++) {
            // Sends five fixes, 0.00005 degrees of latitude and one second apart, enough for one
            // recorded segment.
            scene.fix(31.2300 + 0.00005 * i, 121.4700);
        }
        map.findViewById(R.id.trackIv).performClick();
        MapScene.confirmDialog();
        scene.sendGpsReading(31.2304, 121.4737);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Cancelling the calibration popup leaves the reading at its raw position but keeps it in
        // the saved groups.
        popup.getContentView().findViewById(R.id.cancelTv).performClick();

        // Back asks to save; OK writes the trace, the device data and a snapshot, then leaves.
        map.findViewById(R.id.backIv).performClick();
        MapScene.confirmDialog();
        // Saving runs off the main looper, so the test polls for up to about two seconds until the
        // screen finishes.
        for (int i = 0; i < 100 && !map.isFinishing(); i++) {
            Thread.sleep(20);
            TestDevice.idle();
        }
        assertTrue(map.isFinishing());
        // The note is looked up by title because the one opened had id 0, and only the store
        // assigns the real id.
        MapNote saved = BoxStoreHolder.boxStore.boxFor(MapNote.class).query().equal(MapNote_.title, "Park").build().findFirst();
        JsonArray trace = JsonParser.parseString(saved.getTraceData()).getAsJsonArray();
        assertEquals(1, trace.size());
        // The trace JSON is an array of segments, each an array of point objects with a "lat"
        // field; one recording gives one segment.
        assertTrue(trace.get(0).getAsJsonArray().get(0).getAsJsonObject().has("lat"));
        JsonArray groups = JsonParser.parseString(saved.getBleData()).getAsJsonArray();
        // The device data is an array of groups of modes, each mode holding its reading under
        // "baseMode".
        assertEquals("31.2304", groups.get(0).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("baseMode").get("latitude").getAsString());
        assertTrue(new File(saved.getShotPath()).length() > 0);

        // Opening it replays both; recording and device data are refused there.
        MapActivity replay = MapScene.open(saved);
        TraceMapFragment shown = replay.traceReplayFragment;
        assertEquals(1, shown.markers.size());
        assertTrue(shown.modeGroups.get(0).get(0) instanceof GpsModeOne);
        assertEquals("31.2304", shown.modeGroups.get(0).get(0).getBaseMode().getLatitude());
        assertFalse(replay.findViewById(R.id.undoIv).isEnabled());
        replay.findViewById(R.id.noteIv).performClick();
        Intent notePage = shadowOf(replay).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), notePage.getComponent().getClassName());
        // The note page receives the note's id as a long extra, not the note itself.
        assertEquals(saved.getId(), notePage.getLongExtra("EXTRA_DATA", 0));
        replay.findViewById(R.id.trackIv).performClick();
        // confirmDialog asserts that a dialog is showing, so a track tap in replay must still
        // raise one.
        MapScene.confirmDialog();
    }
}

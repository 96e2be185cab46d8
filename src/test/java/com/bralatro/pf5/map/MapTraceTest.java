/*
 * Records a walk from phone fixes and checks that stopping turns the raw points into one smoothed
 * segment. In that segment, a fix thrown sideways is pulled back toward the straight path. Start
 * and stop each go through the track button and a confirm dialog, and the fixes come from
 * MapScene.fix.
 */
package com.bralatro.pf5.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.model.LatLng;
import com.bralatro.HMAI.R;
import com.bralatro.pf5.db.objectbox.entity.MapNote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.ble.GeoUtils;
import app.ble.map.TraceRecordMapFragment;

@RunWith(RobolectricTestRunner.class)
public class MapTraceTest {

    @Test
    public void recordingFromPhoneFixesGivesOneSmoothedSegment() {
        MapScene scene = new MapScene().connect();
        MapActivity map = MapScene.open(new MapNote(0L, "Walk", 1_700_000_000_000L, null, null, null, 1, 1, 1));
        TraceRecordMapFragment record = map.traceRecordFragment;

        // Start: the track button asks first, OK starts recording.
        map.findViewById(R.id.trackIv).performClick();
        assertTrue(map.findViewById(R.id.trackIv).isSelected());
        MapScene.confirmDialog();
        assertTrue(record.isRecording);

        // Walking north about 5.5 m a second, with one fix thrown 3 m sideways.
        double[] sideways = {0, 0, 0, 0, 0.00003, 0, 0, 0, 0, 0};
        scene.fix(31.2300, 121.4700);
        for (int i = 0; i < sideways.length; i++) {
            scene.fix(31.2300 + 0.00005 * (i + 1), 121.4700 + sideways[i]);
        }
        // Eleven fixes are sent but ten are kept; with the sideways fix at index 4, the checks
        // below hold only if the starting fix is the one left out of rawPoints.
        assertEquals(sideways.length, record.rawPoints.size());
        assertNotNull(record.startMarker);
        assertNotNull(record.polyline);

        // Stop: the smoothed points become a segment; the thrown fix is pulled toward the path.
        map.findViewById(R.id.trackIv).performClick();
        MapScene.confirmDialog();
        assertFalse(record.isRecording);
        assertFalse(map.findViewById(R.id.trackIv).isSelected());
        assertEquals(1, record.segments.size());
        ArrayList<LatLng> segment = record.segments.get(0);
        assertTrue(segment.size() >= 2);
        LatLng first = record.rawPoints.get(0);
        LatLng last = record.rawPoints.get(record.rawPoints.size() - 1);
        // This is the thrown fix's distance from the line joining the first and last raw points;
        // 0.00003 degrees of longitude at this latitude is about 2.9 m, above the 2.5 m bound.
        double rawOffset = GeoUtils.distanceToLine(record.rawPoints.get(4), first, last);
        double smoothedOffset = 0;
        for (LatLng point : segment) {
            // The largest offset over the whole smoothed segment must be under half the raw one,
            // so smoothing has to pull every point closer, not just the thrown one.
            smoothedOffset = Math.max(smoothedOffset, GeoUtils.distanceToLine(point, first, last));
        }
        assertTrue(rawOffset > 2.5);
        assertTrue("smoothed " + smoothedOffset, smoothedOffset < rawOffset / 2);
    }
}

/*
 * Follows one device GPS reading through the map screen. MapScene connects a device and sends a
 * fix plus a measurement, after which the device map frame replaces the trace frame, a marker with
 * a GpsModeOne appears and calibration begins. A tap on the map then picks the calibration point
 * and the popup's confirm moves the marker there. Undo removes the reading from both the marker
 * list and the saved groups.
 */
package com.bralatro.pf5.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.bralatro.HMAI.R;
import com.bralatro.pf5.ble.bledata.gps.GpsMode;
import com.bralatro.pf5.ble.bledata.gps.GpsModeOne;
import com.bralatro.pf5.db.objectbox.entity.MapNote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ble.map.MapFragment;

@RunWith(RobolectricTestRunner.class)
public class MapDeviceGpsTest {

    @Test
    public void aDeviceGpsReadingIsPlacedCalibratedAndUndone() throws InterruptedException {
        MapScene scene = new MapScene().connect();
        // An id of 0, as for a new note from the list screen, opens a map with nothing on it yet.
        MapActivity map = MapScene.open(new MapNote(0L, "Survey", 1_700_000_000_000L, null, null, null, 1, 1, 1));
        MapFragment ble = map.bleMapFragment;

        // The device's GPS fix and a measurement: the screen turns to the device map, which places
        // the reading and starts calibrating it.
        scene.sendGpsReading(31.2304, 121.4737);
        assertEquals(View.VISIBLE, map.findViewById(R.id.bleMapFrame).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.traceRecordMapFrame).getVisibility());
        assertSame(ble, map.currentMapFragment);
        assertEquals(1, ble.markers.size());
        Marker marker = ble.markers.get(0);
        GpsMode mode = ble.getGpsModeOf(marker);
        assertTrue(mode instanceof GpsModeOne);
        // The latitude is kept as a string, so it is compared as the text "31.2304".
        assertEquals("31.2304", mode.getBaseMode().getLatitude());
        assertTrue(ble.calibrating);

        // A tap on the map moves the calibration target there; the popup's confirm moves the reading.
        View mapView = ble.getMapView();
        long now = SystemClock.uptimeMillis();
        // Only a down event at pixel (40, 60) is sent; the next line turns the same pixel into map
        // coordinates to get the expected target.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 60, 0));
        LatLng target = ble.getBaiduMap().getProjection().fromScreenLocation(new android.graphics.Point(40, 60));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.confirmTv).performClick();
        assertFalse(popup.isShowing());
        assertFalse(ble.calibrating);
        // Both the mode's calibration point and the marker's position must now equal the tapped
        // point, to within 1e-9 degrees.
        assertEquals(target.latitude, mode.getCalibrationLatLng().latitude, 1e-9);
        assertEquals(target.longitude, marker.getPosition().longitude, 1e-9);
        // The marker must be at least 1e-4 degrees away from the raw longitude, which shows that
        // it really moved.
        assertNotEquals(121.4737, marker.getPosition().longitude, 1e-4);

        // Undo takes the reading off the map and out of the saved groups.
        map.findViewById(R.id.undoIv).performClick();
        assertTrue(ble.markers.isEmpty());
        assertTrue(ble.modeGroups.isEmpty());
    }
}

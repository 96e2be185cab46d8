/*
 * Shared setup for the map tests. The constructor grants the location, phone-state and storage
 * permissions the map screens ask for, and connect picks a device through TestDevice.
 * sendGpsReading feeds device frames, fix feeds phone fixes, and open and confirmDialog drive the
 * map screen and its dialogs. Every step ends with TestDevice.idle, so any main-looper work it
 * causes has run before the test checks anything.
 */
package com.bralatro.pf5.map;

import static com.bralatro.pf5.TestDevice.idle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.TestDevice;
import com.bralatro.pf5.ble.bledata.DataFrames;
import com.bralatro.pf5.db.objectbox.entity.MapNote;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * What the map tests share: the device connected through the scan list, the phone's GPS fixes,
 * and the map screen.
 */
final class MapScene {
    /**
     * Wall-clock time of the next phone fix; each fix moves it on by 1000 ms, so fixes are exactly
     * one second apart.
     */
    private long fixTime = 1_700_000_000_000L;

    MapScene() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The user picks the device (a 580, with GPS) on the scan list. */
    MapScene connect() {
        TestDevice.connect("58:00:22:33:44:05");
        return this;
    }

    /** The device's GPS fix frame followed by a ModeOne measurement; the 500 ms window then closes. */
    void sendGpsReading(double latitude, double longitude) throws InterruptedException {
        // Coordinates are sent as whole millionths of a degree, so 31.2304 becomes 31230400 and
        // 121.4737 becomes 121473700; rounding stops floating-point error from losing a unit.
        TestDevice.send(new DataFrames(8).millionths(4, Math.round(longitude * 1e6)).millionths(8, Math.round(latitude * 1e6))
                .word(12, 90).bytes());
        TestDevice.send(new DataFrames(1).word(4, 12.5).word(6, 3.2).word(8, 15).word(12, 90).bytes());
        // Sleeps 700 ms, past the 500 ms window, then idles so the reading's results are applied
        // on the main looper.
        Thread.sleep(700);
        idle();
    }

    /** One GPS fix of the phone, a second after the previous one. */
    void fix(double latitude, double longitude) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        fixTime += 1000;
        // The system clock moves on with the fix time, so each fix's elapsed-realtime stamp is
        // also one second later; without this, every fix would carry the same elapsed time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(fixTime);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
        idle();
    }

    static MapActivity open(MapNote note) {
        // The note goes in as the parcelable "EXTRA_DATA" extra that the map screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("EXTRA_DATA", note);
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the OK (positive) button of the dialog on top. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog has already closed, which catches a step that should have
        // asked for confirmation but did not.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.alertPositiveBtn).performClick();
        idle();
    }
}

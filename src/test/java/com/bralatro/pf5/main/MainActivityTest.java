/*
 * Drives the launch screen and the main screen under Robolectric. It checks that the camera, GPS
 * and settings icons, the Bluetooth icon and the bottom bar follow the device connection, and that
 * each icon opens its own screen. It also checks that a dropped connection shows a toast unless
 * the alert is turned off. Each test starts from TestDevice.reset, connects or drops a simulated
 * device through TestDevice, and reads the screen with icons. Started screens are read with
 * started, which takes the next queued intent, so each check sees the start caused by the click
 * just before it.
 */
package com.bralatro.pf5.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.TestDevice;
import com.bralatro.pf5.setting.SettingsActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from TestDevice's reset state rather than
        // from the previous test's connection.
        TestDevice.reset();
    }

    /** The three icons (enabled, alpha), the Bluetooth icon, and whether the bottom bar is in view. */
    private static String icons(Activity main) {
        // Runs a second's worth of posted and delayed main-looper tasks before any view is read.
        // This way, state changes queued by a connection or a disconnection have already been
        // applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StringBuilder states = new StringBuilder();
        for (int id : new int[]{R.id.cameraIv, R.id.gpsIv, R.id.settingIv}) {
            View icon = main.findViewById(id);
            // Each icon adds its enabled state and alpha, always in the order camera, GPS,
            // settings; for example, a disabled icon at alpha 0.3 appends "off0.3 ".
            states.append(icon.isEnabled() ? "on" : "off").append(icon.getAlpha()).append(' ');
        }
        states.append(main.findViewById(R.id.bluetoothIv).isSelected() ? "selected" : "-");
        // The bar counts as in view only when its translationY is exactly 0, so a bar partway
        // through sliding leaves the suffix off.
        return states.append(main.findViewById(R.id.bottomPanel).getTranslationY() == 0 ? " bar" : "").toString();
    }

    private static String started(Activity from) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so a second call
        // sees the next start; an empty queue gives null and makes this line throw.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensTheMainScreenAfterASecondThenAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 900 ms is just short of the splash delay, so no start should be queued yet; the next 100
        // ms crosses the one-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The main screen is built from the very intent the splash sent; with no device connected,
        // every icon is disabled at alpha 0.3 and the bar is hidden.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("off0.3 off0.3 off0.3 -", icons(main));

        // This second splash is read without idling the looper, so MainActivity must already have
        // been started during setup, with no delay.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void iconsFollowTheConnectionAndGpsNeedsA580Device() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestDevice.connect(main, "00:11:22:33:44:55");
        // With an ordinary address, the camera and settings icons come on but GPS stays off at
        // 0.3; the Bluetooth icon is selected and the bar is in view.
        assertEquals("on1.0 off0.3 on1.0 selected bar", icons(main.get()));
        main.get().findViewById(R.id.settingIv).performClick();
        assertEquals(SettingsActivity.class.getName(), started(main.get()));
        main.get().findViewById(R.id.cameraIv).performClick();
        assertEquals(com.bralatro.pf5.camera.ImageListActivity.class.getName(), started(main.get()));

        // Tapping the Bluetooth icon while connected disconnects.
        main.get().findViewById(R.id.bluetoothIv).performClick();
        // Lets the disconnection finish before the icons are read.
        TestDevice.idle();
        assertEquals("off0.3 off0.3 off0.3 -", icons(main.get()));

        // An address beginning with 58 also turns the GPS icon on, and only then does tapping it
        // open the map list.
        TestDevice.connect(main, "58:0A:00:00:00:01");
        assertEquals("on1.0 on1.0 on1.0 selected bar", icons(main.get()));
        main.get().findViewById(R.id.gpsIv).performClick();
        assertEquals(com.bralatro.pf5.map.MapListActivity.class.getName(), started(main.get()));
    }

    @Test
    public void bluetoothIconAsksForBluetoothThenForLocationThenScans() {
        // With the adapter off, the Bluetooth tap must take the enable-request path instead of
        // going straight to scanning.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bluetoothIv).performClick();
        ShadowActivity.IntentForResult enable = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        // The enable result comes back under request code 1; the location permission request below
        // uses 1001.
        assertEquals(1, enable.requestCode);

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The adapter is switched on before the result is delivered, so the screen goes on to ask
        // for location.
        shadowOf(main).receiveResult(enable.intent, Activity.RESULT_OK, null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        // A denial delivered by hand shows the missing-permission message and starts nothing.
        main.onRequestPermissionsResult(1001, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.error_location_permission_missing), ShadowToast.getTextOfLatestToast());

        // The grant is also recorded in the shadow application, so any permission check made after
        // the result agrees with the granted result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(1001, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ScanListActivity.class.getName(), started(main));
        // With Bluetooth on and location held, a further tap goes straight to the scan list with
        // no request in between.
        main.findViewById(R.id.bluetoothIv).performClick();
        assertEquals(ScanListActivity.class.getName(), started(main));
    }

    @Test
    public void aDropOfADevicePickedAfterAnotherIsSeen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestDevice.connect(main, "00:11:22:33:44:55");
        TestDevice.gatt.disconnect();
        TestDevice.idle();
        TestDevice.connect(main, "00:11:22:33:44:66");
        // Clearing toasts after the second connection means the check below sees only the toast
        // from the second device's drop, not the first device's.
        ShadowToast.reset();
        TestDevice.gatt.disconnect();
        TestDevice.idle();
        assertTrue(ShadowToast.showedToast("Device disconnected"));
        assertFalse(main.get().findViewById(R.id.cameraIv).isEnabled());
    }

    @Test
    public void aDropToastsUnlessTheAlertWasTurnedOff() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestDevice.connect(main, "00:11:22:33:44:55");
        TestDevice.gatt.disconnect();
        TestDevice.idle();
        assertTrue(ShadowToast.showedToast("Device disconnected"));
        assertFalse(main.get().findViewById(R.id.cameraIv).isEnabled());

        ShadowToast.reset();
        TestDevice.connect(main, "00:11:22:33:44:55");
        // The alert is switched off on the static launcher only after reconnecting, so just this
        // second drop runs with it off; the icons still turn off.
        MainActivity.launcher.setBleAlertEnabled(false);
        TestDevice.gatt.disconnect();
        TestDevice.idle();
        assertFalse(ShadowToast.showedToast("Device disconnected"));
        assertFalse(main.get().findViewById(R.id.cameraIv).isEnabled());
    }
}

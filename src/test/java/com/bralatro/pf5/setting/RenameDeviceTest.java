/*
 * Tests renaming the connected device from the settings screen: each test opens the rename dialog,
 * types a name, and checks what is written to the device and how its reply is handled. The setup
 * resets TestDevice and connects it to a started MainActivity. It then follows the settings icon's
 * intent into a SettingsActivity and sends the main screen to the background, leaving the
 * connection in place. A confirmed name goes out as one command. An OK reply ends in a success
 * toast and a disconnect, and any other reply gives a failure toast with the link kept. Refused
 * names never reach the device.
 */
package com.bralatro.pf5.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.main.MainActivity;
import com.bralatro.pf5.TestDevice;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ble.BleClientManager;
import app.ble.progress.AlertDialog;
import app.util.AppHelpers;

/** Renaming the device from the settings screen, reached from the main screen with the device connected. */
@RunWith(RobolectricTestRunner.class)
public class RenameDeviceTest {
    /**
     * Kept so the main screen stays created, paused and stopped behind settings for the whole
     * test.
     */
    private ActivityController<MainActivity> main;
    private SettingsActivity settings;

    @Before
    public void connectAndOpenSettings() {
        TestDevice.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TestDevice.connect(main, "00:11:22:33:44:55");
        main.get().findViewById(R.id.settingIv).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Drops the toasts from connecting, so getTextOfLatestToast only sees what the settings
        // screen shows.
        ShadowToast.reset();
    }

    /**
     * Clicks the rename row, takes the newest dialog as the app's AlertDialog and types name
     * without confirming, so tests can check the button state or press it.
     */
    private AlertDialog openDialog(String name) {
        settings.findViewById(R.id.renameTv).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt)).setText(name);
        return dialog;
    }

    private static boolean connected() {
        return AppHelpers.isConnected(BleClientManager.instance.rxBleDevice);
    }

    @Test
    public void anOkReplyRenamesAndDisconnectsWithoutTheDropToast() {
        openDialog("Tape 2").getPositiveButton().performClick();
        TestDevice.idle();
        // The name goes out between double quotes after Rename: and ends with CR LF.
        assertEquals("Rename:\"Tape 2\"\r\n",
                new String(shadowOf(TestDevice.gatt).getLatestWrittenBytes(), StandardCharsets.UTF_8));

        // Fed in as the device's reply to the command.
        TestDevice.send("OK\r\n".getBytes());
        assertEquals("Device renamed", ShadowToast.getTextOfLatestToast());
        assertFalse(connected());
        // The disconnect that follows a rename must not raise the toast for a dropped connection.
        assertFalse(ShadowToast.showedToast("Device disconnected"));
    }

    @Test
    public void anotherReplyFailsAndKeepsTheConnection() {
        openDialog("Tape 2").getPositiveButton().performClick();
        TestDevice.idle();
        TestDevice.send("ERROR\r\n".getBytes());
        assertEquals("Renaming failed", ShadowToast.getTextOfLatestToast());
        assertTrue(connected());
    }

    @Test
    public void theDialogRefusesLongBlankAndInvalidNames() {
        // "Seventeen bytes!!" is 17 ASCII characters, so 17 bytes, one over the limit. Typing it
        // disables the button and shows the warning.
        AlertDialog dialog = openDialog("Seventeen bytes!!");
        assertFalse(dialog.getPositiveButton().isEnabled());
        assertEquals("The name may be at most 16 bytes long", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt)).setText("Sixteen bytes!!!");
        // "Sixteen bytes!!!" is exactly 16 bytes and enables the button again.
        assertTrue(dialog.getPositiveButton().isEnabled());

        ((EditText) dialog.findViewById(R.id.edt)).setText("  ");
        // Blank and quoted names pass the length check but are refused on confirm. Each gives its
        // own toast, the dialog stays open and nothing is written to the device.
        dialog.getPositiveButton().performClick();
        assertEquals("Enter a new device name", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt)).setText("Tape \"2\"");
        dialog.getPositiveButton().performClick();
        assertEquals("The name contains characters that are not allowed", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(TestDevice.gatt).getLatestWrittenBytes());
    }
}

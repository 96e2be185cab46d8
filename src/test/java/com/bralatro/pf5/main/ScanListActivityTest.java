/*
 * Checks the device scan list. Repeated advertisements from one address give one row, and a name
 * the app does not support is refused with a toast. A tap on a supported device shows a progress
 * dialog and closes the screen once the device accepts, and a scan error is shown as a toast.
 * Devices are advertised before scanScreen opens the list and accepted through TestDevice after
 * the tap.
 */
package com.bralatro.pf5.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.TestDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ble.BleClientManager;
import app.util.AppHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScanListActivityTest {
    @Before
    public void setUp() {
        TestDevice.reset();
        // Location is granted up front, so opening the scan list goes straight to scanning instead
        // of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static String text(ScanListActivity activity, int row, int id) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Reads a text view in a row that is already bound; a row without a view holder would
        // throw here, which is why only the two rows the list holds are read.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void twoAdvertisingDevicesAppearOnceEachWithNameAndState() {
        TestDevice.advertise("00:11:22:33:44:01", "PF5-A", -60);
        // The same address again, with a stronger signal, must update the existing row rather than
        // add one, so the count stays at 2.
        TestDevice.advertise("00:11:22:33:44:01", "PF5-A", -55);
        TestDevice.advertise("00:11:22:33:44:02", "PF5-B", -70);

        ScanListActivity activity = TestDevice.scanScreen(null);

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows are compared as a set because the test does not fix which device is listed first.
        java.util.Set<String> rows = new java.util.HashSet<>();
        for (int row = 0; row < 2; row++) {
            rows.add(text(activity, row, R.id.titleTv) + " / " + text(activity, row, R.id.contentTv));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("PF5-A (not connected) / 00:11:22:33:44:01",
                "PF5-B (not connected) / 00:11:22:33:44:02")), rows);
    }

    @Test
    public void anUnsupportedNameToastsAndConnectsNothing() {
        BluetoothDevice device = TestDevice.advertise("00:11:22:33:44:03", "Kitchen speaker left", -60);
        ScanListActivity activity = TestDevice.scanScreen(null);

        TestDevice.tap(activity, "00:11:22:33:44:03");

        assertEquals("This device is not supported", ShadowToast.getTextOfLatestToast());
        // No GATT connection was opened and the client manager holds no device, so a refused name
        // leaves nothing behind.
        assertTrue(shadowOf(device).getBluetoothGatts().isEmpty());
        assertNull(BleClientManager.getInstance(activity).rxBleDevice);
    }

    @Test
    public void aTapConnectsAndTheScanScreenCloses() {
        TestDevice.advertise("58:00:00:00:00:01", "PF5-GPS", -60);
        ScanListActivity activity = TestDevice.scanScreen(null);
        BluetoothDevice device = TestDevice.tap(activity, "58:00:00:00:00:01");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("Connecting PF5-GPS…", ((TextView) progress.findViewById(R.id.textView)).getText().toString());
        // the device accepts the connection the app asked for
        TestDevice.accept(device);

        // Acceptance dismisses the progress dialog, and the screen then finishes.
        assertFalse(progress.isShowing());

        assertTrue(activity.isFinishing());
        BleClientManager manager = BleClientManager.getInstance(activity);
        assertEquals("58:00:00:00:00:01", manager.rxBleDevice.getMacAddress());
        assertTrue(AppHelpers.isConnected(manager.rxBleDevice));
        // blockingFirst waits for the first connection state, so this passes only once the manager
        // has a state to report.
        assertNotNull(manager.connectionStates.blockingFirst());
    }

    @Test
    public void aScanErrorShowsItsMessage() {
        // With the adapter off, the scan fails at once and its message is shown as a toast.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);

        TestDevice.scanScreen(null);

        assertEquals("Bluetooth is turned off", ShadowToast.getTextOfLatestToast());
    }
}

package com.bralatro.pf5.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.HMAI.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ble.BleClientManager;
import com.polidea.rxandroidble2.internal.RxBleDeviceImpl;
import f.b.k.v;

@RunWith(RobolectricTestRunner.class)
public class BleScanListTest {
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        BleClientManager.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
    }

    /** A device advertising under the name. */
    static BluetoothDevice advertise(String mac, String name, int rssi) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, rssi, 0));
        return device;
    }

    static ScanListActivity scanScreen() {
        ScanListActivity activity = Robolectric.buildActivity(ScanListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void tap(ScanListActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ScanListActivity activity, int row, int id) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void twoAdvertisingDevicesAppearOnceEachWithNameAndState() {
        advertise("00:11:22:33:44:01", "PF5-A", -60);
        advertise("00:11:22:33:44:01", "PF5-A", -55);
        advertise("00:11:22:33:44:02", "PF5-B", -70);

        ScanListActivity activity = scanScreen();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        java.util.Set<String> rows = new java.util.HashSet<>();
        for (int row = 0; row < 2; row++) {
            rows.add(text(activity, row, R.id.titleTv) + " / " + text(activity, row, R.id.contentTv));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("PF5-A (not connected) / 00:11:22:33:44:01",
                "PF5-B (not connected) / 00:11:22:33:44:02")), rows);
    }

    @Test
    public void anUnsupportedNameToastsAndConnectsNothing() {
        BluetoothDevice device = advertise("00:11:22:33:44:03", "Kitchen speaker left", -60);
        ScanListActivity activity = scanScreen();

        tap(activity, 0);

        assertEquals("This device is not supported", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(device).getBluetoothGatts().isEmpty());
        assertNull(BleClientManager.getInstance(activity).clientConfig);
    }

    @Test
    public void aTapConnectsAndTheScanScreenCloses() {
        BluetoothDevice device = advertise("58:00:00:00:00:01", "PF5-GPS", -60);
        ScanListActivity activity = scanScreen();

        tap(activity, 0);
        // The device accepts the connection the app asked for.
        shadowOf(device).getBluetoothGatts().get(0).connect();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        BleClientManager manager = BleClientManager.getInstance(activity);
        assertEquals("58:00:00:00:00:01", ((RxBleDeviceImpl) manager.clientConfig).getMacAddress());
        assertTrue(v.a(manager.clientConfig));
        assertNotNull(manager.connectionStates.blockingFirst());
    }

    @Test
    public void aScanErrorShowsItsMessage() {
        shadowOf(adapter).setEnabled(false);

        scanScreen();

        assertEquals("Bluetooth is turned off", ShadowToast.getTextOfLatestToast());
    }
}

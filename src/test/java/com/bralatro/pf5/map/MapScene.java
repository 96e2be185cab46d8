package com.bralatro.pf5.map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.ble.bledata.DataFrames;
import com.bralatro.pf5.db.objectbox.entity.MapNote;
import com.bralatro.pf5.db.objectbox.entity.MyObjectBox;
import com.bralatro.pf5.main.ScanListActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.UUID;

import app.ble.BleClientManager;
import app.db.BoxStoreHolder;
import h.a.b;
import io.objectbox.BoxStore;

/**
 * What the map tests share: the store as App opens it, the device played by the Bluetooth
 * shadows and connected through the scan list, the phone's GPS fixes, and the map screen.
 */
final class MapScene {
    private static final UUID FFE0 = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID FFE1 = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    BluetoothGatt gatt;
    BluetoothGattCharacteristic characteristic;
    private long fixTime = 1_700_000_000_000L;

    MapScene() {
        b builder = MyObjectBox.builder();
        builder.a(RuntimeEnvironment.getApplication());
        builder.f = b.a(builder.f);
        builder.b = new File(builder.e, b.a(builder.f));
        BoxStoreHolder.boxStore = new BoxStore(builder);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Scan list, a tap on the device, the device accepts and offers its notifying characteristic. */
    MapScene connect() {
        BleClientManager.instance = null;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("58:00:22:33:44:05");
        shadowOf(device).setName("PF5-A");
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -60, 0));
        ScanListActivity scan = Robolectric.buildActivity(ScanListActivity.class).setup().get();
        idle();
        ((RecyclerView) scan.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(FFE0, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic = new BluetoothGattCharacteristic(FFE1,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(characteristic);
        gatt.connect();
        idle();
        return this;
    }

    /** The device's GPS fix frame followed by a ModeOne measurement; the 500 ms window then closes. */
    void sendGpsReading(double latitude, double longitude) throws InterruptedException {
        send(new DataFrames(8).millionths(4, Math.round(longitude * 1e6)).millionths(8, Math.round(latitude * 1e6))
                .word(12, 90).bytes());
        send(new DataFrames(1).word(4, 12.5).word(6, 3.2).word(8, 15).word(12, 90).bytes());
        Thread.sleep(700);
        idle();
    }

    private void send(byte[] frame) {
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, frame);
        idle();
    }

    /** One GPS fix of the phone, a second after the previous one. */
    void fix(double latitude, double longitude) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        fixTime += 1000;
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("EXTRA_DATA", note);
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the OK (positive) button of the dialog on top. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.alertPositiveBtn).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Test helpers that drive the app against a simulated BLE device through Robolectric's Bluetooth
 * shadows. A test calls reset for a clean start and advertise to offer a scan result. It then
 * opens ScanListActivity and taps the device's row, after which accept puts a service with a
 * notifying characteristic on the newest connection. Both connect methods run these steps in that
 * order, one from a fresh process and one from MainActivity. The chosen GATT and characteristic
 * are kept in static fields so send can push notifications into the app's GATT callback. idle
 * follows each step because RxAndroidBle does its work on other threads.
 */
package com.bralatro.pf5;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.main.MainActivity;
import com.bralatro.pf5.main.ScanListActivity;
import com.bralatro.pf5.main.SplashActivity;

import java.util.List;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ble.BleClientManager;

/** The measuring device, played by Robolectric's Bluetooth shadows, and the user's ways of connecting it. */
public final class TestDevice {
    /**
     * Identifiers that accept uses to build the offered service, its characteristic and that
     * characteristic's descriptor.
     */
    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID SERIAL = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Set by accept and read by send, so send works only after accept. The values stay until the
     * next accept.
     */
    public static BluetoothGatt gatt;
    public static BluetoothGattCharacteristic serial;

    private TestDevice() {
    }

    /** A fresh process: no client, no splash shown yet, the drop alert on, Bluetooth on. */
    public static void reset() {
        // Static fields survive between tests in one JVM, so they are cleared here to look like a
        // new process.
        BleClientManager.instance = null;
        SplashActivity.splashShown = false;
        MainActivity.bleAlertEnabled = true;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * RxAndroidBle works on its own threads: runs the main looper until it is idle and the
     * library's threads wait, a few checks in a row (5 seconds at most).
     */
    public static void idle() {
        // The 5-second cap keeps a test from hanging when the worker threads never settle.
        long end = System.currentTimeMillis() + 5000;
        // Five quiet checks in a row are needed, and one busy check resets the count to zero.
        // Example: quiet, quiet, busy, then five quiet checks make eight passes.
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads time to post work to the main looper
                // before the next check.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting.
                Thread.currentThread().interrupt();
                return;
            }
            quiet = shadowOf(Looper.getMainLooper()).isIdle() && workersWait() ? quiet + 1 : 0;
        }
    }

    private static boolean workersWait() {
        // A worker counts as busy only while RUNNABLE; waiting or blocked workers count as idle.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            // Workers are recognized by the name prefixes of executor pools and of RxJava and
            // RxAndroidBle threads.
            boolean worker = name.startsWith("pool-") || name.startsWith("RxBle") || name.startsWith("RxComputation")
                    || name.startsWith("RxCached") || name.startsWith("RxSingle") || name.startsWith("RxNewThread");
            if (worker && thread.getState() == Thread.State.RUNNABLE) {
                return false;
            }
        }
        return true;
    }

    /** With the location permission held, a device advertises under the name. */
    public static BluetoothDevice advertise(String mac, String name, int rssi) {
        // Fine location is what AppHelpers.hasLocationPermission checks, so it is granted before
        // the scan result is offered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        // The scan result has no scan record and a timestamp of 0; only the device and the RSSI
        // are filled in.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, rssi, 0));
        return device;
    }

    /** The scan list, opened by the intent (or none). */
    public static ScanListActivity scanScreen(Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        ScanListActivity scan = Robolectric.buildActivity(ScanListActivity.class, intent).setup().get();
        idle();
        return scan;
    }

    /** Taps the device's row on the scan list. */
    public static BluetoothDevice tap(ScanListActivity scan, String mac) {
        RecyclerView list = scan.findViewById(R.id.recyclerView);
        // Every row must have a bound view holder; a row that was never bound would give null
        // here.
        for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
            View item = list.findViewHolderForAdapterPosition(row).itemView;
            // Rows are matched by the MAC shown in contentTv, and every matching row is clicked,
            // not only the first.
            if (mac.equals(((TextView) item.findViewById(R.id.contentTv)).getText().toString())) {
                item.performClick();
            }
        }
        idle();
        // The device is looked up again by MAC, so the caller gets it even when no row matched.
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    }

    /** The device accepts the app's latest connection and offers its notifying serial characteristic. */
    public static void accept(BluetoothDevice device) {
        // The newest GATT is used, so after a reconnection the device answers the app's latest
        // connection, not an earlier one.
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        serial = new BluetoothGattCharacteristic(SERIAL,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
        serial.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(serial);
        // The service is only made discoverable; the app finds it when it runs service discovery.
        shadowOf(gatt).addDiscoverableService(service);
        // Lets the app's notification setup on this characteristic succeed in the shadow.
        shadowOf(gatt).allowCharacteristicNotification(serial);
        // Connects only after the service is in place, so the app's discovery finds it.
        gatt.connect();
        idle();
    }

    /** In a fresh process, the user picks the device on the scan list; returns that screen. */
    public static ScanListActivity connect(String mac) {
        reset();
        advertise(mac, "PF5-A", -60);
        // The scan screen opens after advertise, so its first scan already includes the device.
        ScanListActivity scan = scanScreen(null);
        accept(tap(scan, mac));
        return scan;
    }

    /** The user taps the main screen's Bluetooth icon, picks the device, and the main screen comes back. */
    public static void connect(ActivityController<MainActivity> main, String mac) {
        advertise(mac, "PF5-A", -60);
        main.get().findViewById(R.id.bluetoothIv).performClick();
        // The Bluetooth icon's click is expected to start the scan list; its intent is taken here
        // to build that screen.
        Intent scanIntent = shadowOf(main.get()).getNextStartedActivity();
        // The main screen is paused and stopped as if covered, then restarted after the scan
        // screen is destroyed, so its return callbacks run.
        main.pause().stop();
        ActivityController<ScanListActivity> scan = Robolectric.buildActivity(ScanListActivity.class, scanIntent).setup();
        idle();
        accept(tap(scan.get(), mac));
        scan.pause().stop().destroy();
        main.restart().resume();
        idle();
    }

    /** The device sends a notification on its serial characteristic. */
    public static void send(byte[] value) {
        // As Android's BluetoothGatt does, the characteristic holds the value when the callback runs.
        serial.setValue(value);
        // Calls the app's own GATT callback directly, as if the notification came from the device;
        // idle then lets RxAndroidBle deliver it to subscribers.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, serial, value);
        idle();
    }
}

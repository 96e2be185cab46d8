package com.bralatro.pf5.main;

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

import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ble.BleClientManager;

/** The measuring device, played by Robolectric's Bluetooth shadows, and the user's way of connecting it. */
public final class StartDevice {
    static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    static final UUID SERIAL = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static BluetoothGatt gatt;
    public static BluetoothGattCharacteristic serial;

    private StartDevice() {
    }

    /** A fresh process: no client, no splash shown yet, Bluetooth on. */
    public static void reset() {
        BleClientManager.instance = null;
        SplashActivity.splashShown = false;
        MainActivity.bleAlertEnabled = true;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With the location permission held: taps the Bluetooth icon, picks the advertising device in the
     * scan list, the device accepts, and the main screen comes back.
     */
    public static void connect(ActivityController<MainActivity> main, String mac) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName("PF5");
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(device, null, -60, 0));
        main.get().findViewById(R.id.bluetoothIv).performClick();
        Intent scanIntent = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        ActivityController<ScanListActivity> scan = Robolectric.buildActivity(ScanListActivity.class, scanIntent).setup();
        idle();
        RecyclerView list = scan.get().findViewById(R.id.recyclerView);
        for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
            View item = list.findViewHolderForAdapterPosition(row).itemView;
            if (mac.equals(((TextView) item.findViewById(R.id.contentTv)).getText().toString())) {
                item.performClick();
            }
        }
        idle();
        java.util.List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        serial = new BluetoothGattCharacteristic(SERIAL,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
        serial.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(serial);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(serial);
        gatt.connect();
        idle();
        scan.pause().stop().destroy();
        main.restart().resume();
        idle();
    }

    /** The device sends a notification on its serial characteristic. */
    public static void reply(String text) {
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, serial, text.getBytes());
        idle();
    }
}

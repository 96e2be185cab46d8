/*
 * Main screen with camera, map, settings and Bluetooth buttons, whose enabled state follows the
 * device selected on the shared BleClientManager. onCreate disables and dims the three feature
 * buttons, and onStart subscribes to that device's connection-state changes so updateBleState can
 * enable them again while connected. Tapping Bluetooth while disconnected leads through turning on
 * the adapter and granting location permission to ScanListActivity, with onActivityResult and
 * onRequestPermissionsResult continuing that chain. The static bleAlertEnabled flag, reset to true
 * in each onStart, decides whether losing a connection shows a toast.
 */
package com.bralatro.pf5.main;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseActivity;
import app.base.ViewIds;
import app.ble.BleClientManager;
import app.scan.ui.BottomPanelRunnable;
import app.scan.ui.DeviceConnectCallback;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.camera.ImageListActivity;
import com.bralatro.pf5.map.MapListActivity;
import com.bralatro.pf5.setting.SettingsActivity;
import com.polidea.rxandroidble2.RxBleDevice;

import app.util.AppHelpers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Application main Activity with the 4 large buttons.
 */
public final class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Last connection state seen by updateBleState; it is read before being overwritten so a
     * connected-to-disconnected change can be detected.
     */
    public boolean connected;
    /**
     * Created in onStart for subscribedDevice, replaced when the scan list picked another device,
     * and disposed in onDestroy, so each activity instance keeps at most one connection-state
     * observer.
     */
    public Disposable connectionSubscription;
    /**
     * Device that connectionSubscription observes; onStart compares it by reference to tell
     * whether the manager now holds a different device.
     */
    public RxBleDevice subscribedDevice;
    /**
     * Shared manager from BleClientManager.Companion.getInstance; ScanListActivity writes the
     * chosen device into this same instance.
     */
    public BleClientManager rxAndroidBle;
    /**
     * Raw map from view id to View, created and filled lazily by findCachedViewById.
     */
    public HashMap viewCache;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(ContextCompat.getColor(this, R.color.color_status_bar_main));
        // The layout must be set before any findCachedViewById call because the lookups go through
        // findViewById; after that the three feature buttons start disabled at 0.3 alpha until
        // updateBleState sees a connected device, while Bluetooth stays usable as the way to
        // connect.
        setContentView(R.layout.activity_main);
        ((ImageView) findCachedViewById(ViewIds.cameraIv)).setEnabled(false);
        ((ImageView) findCachedViewById(ViewIds.gpsIv)).setEnabled(false);
        ((ImageView) findCachedViewById(ViewIds.settingIv)).setEnabled(false);
        ((ImageView) findCachedViewById(ViewIds.cameraIv)).setAlpha(0.3F);
        ((ImageView) findCachedViewById(ViewIds.gpsIv)).setAlpha(0.3F);
        ((ImageView) findCachedViewById(ViewIds.settingIv)).setAlpha(0.3F);

        ((ImageView) findCachedViewById(ViewIds.cameraIv)).setOnClickListener(this);
        ((ImageView) findCachedViewById(ViewIds.gpsIv)).setOnClickListener(this);
        ((ImageView) findCachedViewById(ViewIds.settingIv)).setOnClickListener(this);
        ((ImageView) findCachedViewById(ViewIds.bluetoothIv)).setOnClickListener(this);

        rxAndroidBle = BleClientManager.Companion.getInstance(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each return to the foreground re-arms the disconnect toast, whatever
        // Launcher.setBleAlertEnabled last set.
        bleAlertEnabled = true;
        RxBleDevice rxBleDevice = rxAndroidBle.rxBleDevice;
        if (rxBleDevice != null) {
            // Refreshes the buttons from the device's current state right away, without waiting
            // for a state change from the observer below.
            updateBleState(rxBleDevice);
            // Resubscribes only when there is no observer yet or the manager's device was
            // replaced, for example after another device was picked in the scan list; otherwise
            // the existing observer is kept so repeated onStart calls don't stack subscriptions.
            if (connectionSubscription == null || subscribedDevice != rxBleDevice) {
                if (connectionSubscription != null) {
                    // Disposes the old observer first so the previous device's state changes can
                    // no longer update this screen.
                    connectionSubscription.dispose();
                }
                subscribedDevice = rxBleDevice;
                connectionSubscription = rxBleDevice.observeConnectionStateChanges()
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new DeviceConnectCallback(this, rxBleDevice));
            }
        }
    }

    /**
     * Applies a device's connection state to the buttons. The toast check reads the old connected
     * value, so it must run before connected is reassigned: with connected true, alerts on and the
     * device now disconnected, one toast appears, connected becomes false, and a second call shows
     * nothing.
     */
    public final void updateBleState(RxBleDevice rxBleDevice) {
        if (bleAlertEnabled && connected && !AppHelpers.isConnected(rxBleDevice)) {
            AppHelpers.toast(this, R.string.msg_ble_disconnect);
        }
        connected = AppHelpers.isConnected(rxBleDevice);

        ((ImageView) findCachedViewById(ViewIds.bluetoothIv)).setSelected(AppHelpers.isConnected(rxBleDevice));
        ((ImageView) findCachedViewById(ViewIds.cameraIv)).setEnabled(AppHelpers.isConnected(rxBleDevice));
        ((ImageView) findCachedViewById(ViewIds.settingIv)).setEnabled(AppHelpers.isConnected(rxBleDevice));
        ((ImageView) findCachedViewById(ViewIds.cameraIv)).setAlpha(AppHelpers.isConnected(rxBleDevice) ? 1.0F : 0.3F);
        ((ImageView) findCachedViewById(ViewIds.settingIv)).setAlpha(AppHelpers.isConnected(rxBleDevice) ? 1.0F : 0.3F);

        // The map button also needs the MAC address, with colons removed, to start with "580":
        // "58:0A:..." becomes "580A..." and passes, while "58:1A:..." becomes "581A..." and leaves
        // the button disabled and dimmed.
        if (AppHelpers.isConnected(rxBleDevice) && rxBleDevice.getMacAddress().replace(":", "").startsWith("580")) {
            ((ImageView) findCachedViewById(ViewIds.gpsIv)).setEnabled(true);
            ((ImageView) findCachedViewById(ViewIds.gpsIv)).setAlpha(1.0F);
        } else {
            ((ImageView) findCachedViewById(ViewIds.gpsIv)).setEnabled(false);
            ((ImageView) findCachedViewById(ViewIds.gpsIv)).setAlpha(0.3F);
        }

        // The bottom bar update is posted to the view's message queue, so it runs on the UI thread
        // after the current work; the runnable gets true while connected.
        boolean hiddenBottom = !AppHelpers.isConnected(rxBleDevice);
        ((LinearLayout) findCachedViewById(ViewIds.bottomBar)).post(new BottomPanelRunnable(this, !hiddenBottom));
    }

    /**
     * Static forwarder so code that holds only the activity can call updateBleState.
     */
    public static final void updateBleState(MainActivity activity, RxBleDevice rxBleDevice) {
        activity.updateBleState(rxBleDevice);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one onClick uses for the Bluetooth-enable prompt; once the user
        // turned Bluetooth on, the same permission-then-scan steps continue, and a refusal does
        // nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (AppHelpers.hasLocationPermission(this)) {
                ScanListActivity.launcher.start(this);
            } else {
                AppHelpers.requestLocationPermission(this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array counts as failure; the toast appears only for a failed
        // location request, and other request codes are ignored.
        boolean success = requestCode == AppHelpers.REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (success) {
            ScanListActivity.launcher.start(this);
        } else if (requestCode == AppHelpers.REQUEST_LOCATION) {
            AppHelpers.toast(this, R.string.error_location_permission_missing);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cameraIv:
                ImageListActivity.Companion.start(this);
                break;
            case R.id.gpsIv:
                MapListActivity.launcher.start(this);
                break;
            case R.id.settingIv:
                SettingsActivity.launcher.start(this);
                break;
            case R.id.bluetoothIv:
                // With no connected device the tap leads toward the scan list; with a connected
                // device it calls the manager's emitUpdate and opens nothing.
                RxBleDevice rxBleDevice = rxAndroidBle.rxBleDevice;
                if (rxBleDevice == null || !AppHelpers.isConnected(rxBleDevice)) {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (!bluetoothAdapter.isEnabled()) {
                        // Returns and waits for onActivityResult with request code 1 instead of
                        // scanning while Bluetooth is off.
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                        return;
                    }
                    if (AppHelpers.hasLocationPermission(this)) {
                        ScanListActivity.launcher.start(this);
                    } else {
                        AppHelpers.requestLocationPermission(this);
                    }
                } else {
                    rxAndroidBle.emitUpdate();
                    return;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the connection observer so its callback no longer reaches this destroyed
        // activity; it stays null when onStart never found a device.
        if (connectionSubscription != null) {
            connectionSubscription.dispose();
        }
    }

    // Looks up views by id once and keeps them for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A missing id stores null, and since get then returns null, that id is looked up again on
        // every later call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Static entry point reached through MainActivity.launcher; the private constructor leaves
     * that field as the only instance.
     */
    public static final class Launcher {

        public final void start(Context context) {

            context.startActivity(new Intent(context, MainActivity.class));
        }

        public final void setBleAlertEnabled(boolean enabled) {

            // Writes the static flag shared by all MainActivity instances; the next onStart sets
            // it back to true.
            bleAlertEnabled = enabled;
        }

        private Launcher() {
        }

    }


    /**
     * Static, so the setting outlives any single activity instance.
     */
    public static boolean bleAlertEnabled = true;

    public static final Launcher launcher = new Launcher();
}

/*
 * Lists nearby Bluetooth LE devices while the screen is in the foreground and connects to the one
 * the user taps. onResume starts an unfiltered low-latency scan whose results and errors are
 * handled on the main thread, and onPause disposes it, so each resume begins a fresh scan.
 * addIfAbsent keeps scanResults, the list the adapter is built on, free of repeated MAC addresses.
 * onItemClick checks the device name, then stores the device and a shared connection observable on
 * BleClientManager, where MainActivity picks them up.
 */
package com.bralatro.pf5.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.base.BaseRecyclerAdapter;
import app.base.ViewIds;
import app.ble.ActionRunner;
import app.ble.BleClientManager;
import app.ble.ConnectionResultConsumer;
import app.ble.ErrorConsumer;
import app.ble.NameValidator;
import app.ble.ScanErrors;
import app.ble.ScanResultConsumer;
import app.scan.ui.ConfirmClearLambda;
import app.scan.ui.DeviceFoundHandler;
import app.scan.ui.FinishActivityLambda;
import app.scan.ui.RefreshScanListLambda;
import app.scan.ui.ScanErrorHandler;
import app.scan.ui.ShowErrorLambda;
import app.scan.list.ScanListAdapter;

import com.bralatro.HMAI.R;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import app.util.AppHelpers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Scan list screen.
 */
public final class ScanListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Static entry point reached through ScanListActivity.launcher; MainActivity opens this screen
     * with it after its Bluetooth and location checks.
     */
    public static final class Launcher {

        public final void start(Context context) {

            context.startActivity(new Intent(context, ScanListActivity.class));
        }

        private Launcher() {
        }

    }

    /**
     * Built on the scanResults list; onItemClick indexes adapter.getItems() with the clicked position.
     */
    public ScanListAdapter adapter;
    /**
     * addIfAbsent appends to this list, at most one entry per MAC address.
     */
    public ArrayList<ScanResult> scanResults;
    public LinearLayoutManager layoutManager;
    /**
     * Scan started in onResume and disposed in onPause; it is replaced on every resume.
     */
    public Disposable scanSubscription;
    public BleClientManager rxAndroidBle;
    /**
     * Wall-clock time when the current scan began, set in each onResume together with scanElapsed
     * reset to zero.
     */
    public long scanStartTime;
    public long scanElapsed;
    public HashMap viewCache;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_list);
        ((TextView) findCachedViewById(ViewIds.titleTv)).setText(R.string.scan_list_title);
        ((ImageView) findCachedViewById(ViewIds.backIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ScanListActivity.this.finish();
            }
        });
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.scanResults = new ArrayList<ScanResult>();
        this.adapter = new ScanListAdapter(scanResults);
        this.adapter.itemClickListener = this;
        ((RecyclerView) findCachedViewById(ViewIds.recyclerView)).setLayoutManager(this.layoutManager);
        // Separates rows with a vertical-list divider drawn from divider_vertical.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_vertical);

        dividerDecoration.setDrawable(drawable);
        ((RecyclerView) findCachedViewById(ViewIds.recyclerView)).addItemDecoration(dividerDecoration);
        ((RecyclerView) findCachedViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
        rxAndroidBle = BleClientManager.Companion.getInstance(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Low-latency mode with CALLBACK_TYPE_ALL_MATCHES reports every advertisement received, so
        // the same device can arrive many times during one scan.
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build();
        // A filter built with no criteria matches every device.
        ScanFilter scanFilter = new ScanFilter.Builder().build();
        scanStartTime = System.currentTimeMillis();
        scanElapsed = 0L;
        RxBleClient rxBleClient = rxAndroidBle.client;
        ScanFilter[] scanFilters = {scanFilter};
        // Results and errors move to the main thread before reaching the two handlers, which both
        // receive this activity.
        this.scanSubscription = rxBleClient.scanBleDevices(scanSettings, scanFilters)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                new DeviceFoundHandler(ScanListActivity.this),
                                                new ScanErrorHandler(ScanListActivity.this)
                                            );
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops scanning whenever the screen leaves the foreground; the field is null only if
        // onResume never ran.
        if (scanSubscription != null) {
            scanSubscription.dispose();
        }
    }

    /**
     * Only BleScanException errors produce a message through ScanErrors; any other throwable is
     * ignored.
     */
    public final void handleError(Throwable throwable) {
        if (throwable instanceof BleScanException) {
            ScanErrors.showError(this, (BleScanException) throwable);
        }
    }

    /**
     * Static forwarder for callers that hold only the activity.
     */
    public static final void forwardError(ScanListActivity activity, Throwable throwable) {
        activity.handleError(throwable);
    }

    // Adds the result unless a device with the same MAC address is already listed.
    public static final boolean addIfAbsent(ScanListActivity activity, ScanResult result) {
        // Linear search, one comparison per listed device. Example: with A and B listed, a result
        // for B matches the second entry, nothing is added and false is returned; a result for C
        // is appended and true is returned. TextUtils.equals also treats two null addresses as
        // equal.
        Iterator<ScanResult> iterator = activity.scanResults.iterator();
        boolean found;
        while (true) {
            if (!iterator.hasNext()) {
                found = false;
                break;
            }
            ScanResult child = iterator.next();
            String macAddress = result.getBleDevice().getMacAddress();
            if (TextUtils.equals(macAddress, child.getBleDevice().getMacAddress())) {
                found = true;
                break;
            }
        }
        if (!found) {
            activity.scanResults.add(result);
        }
        return !found;
    }

    /**
     * Static accessors for code outside the class that holds only the activity.
     */
    public static final ScanListAdapter getAdapter(ScanListActivity activity) {
        return activity.adapter;
    }

    public static final ArrayList getScanResults(ScanListActivity activity) {
        return activity.scanResults;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A tap whose row has no adapter position is ignored instead of indexing the list with -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RxBleDevice rxBleDevice = this.adapter.getItems().get(position).getBleDevice();
        // Connects only for names NameValidator accepts, passing confirmClear the name after
        // normalizeName; any other name only shows the unsupported-device toast.
        if (NameValidator.isSupported(rxBleDevice.getName())) {
            String macAddress = rxBleDevice.getMacAddress();
            String name = NameValidator.normalizeName(rxBleDevice.getName());
            BleClientManager rxAndroidBle = this.rxAndroidBle;
            ConfirmClearLambda confirmClear = new ConfirmClearLambda(this, name);
            RefreshScanListLambda refreshScanList = new RefreshScanListLambda(this);
            FinishActivityLambda finishActivity = new FinishActivityLambda(this);
            ShowErrorLambda showError = new ShowErrorLambda(this);
            RxBleClient rxBleClient = rxAndroidBle.client;
            // The selected device is stored on the shared manager, where MainActivity reads it in
            // onStart and onClick. getBleDevice fails with the library's message when no Bluetooth
            // adapter is available.
            rxAndroidBle.rxBleDevice = rxBleClient.getBleDevice(macAddress);
            // establishConnection(false) asks for a direct connection instead of auto-connect. The
            // new updateSubject is assigned inline so takeUntil ends this connection once that
            // subject emits, and ReplayingShare lets several subscribers share one connection
            // while late subscribers get the last one emitted. Any earlier connectionStates on the
            // manager is overwritten.
            rxAndroidBle.connectionStates = rxAndroidBle.rxBleDevice.establishConnection(false)
                    .takeUntil((rxAndroidBle.updateSubject = io.reactivex.subjects.PublishSubject.create()))
                    .compose(com.jakewharton.rx.ReplayingShare.instance());
            // This subscription keeps the connection open: ScanResultConsumer with confirmClear
            // runs on subscribe, ConnectionResultConsumer with finishActivity receives each
            // connection on the main thread, ErrorConsumer with showError receives failures, and
            // ActionRunner with refreshScanList runs after completion, error or disposal.
            rxAndroidBle.connectionStates
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new ScanResultConsumer(confirmClear))
                    .doFinally(new ActionRunner(refreshScanList))
                    .subscribe(new ConnectionResultConsumer(finishActivity), new ErrorConsumer(showError));
        } else {
            AppHelpers.toast(this, R.string.ble_device_unsupported);
        }
    }

    // Looks up views by id once and keeps them for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            // Same caching as in MainActivity: a null findViewById result is stored, but get then
            // returns null, so that id is looked up again each call.
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * The single Launcher instance, reached as ScanListActivity.launcher.
     */
    public static final Launcher launcher = new Launcher();
}

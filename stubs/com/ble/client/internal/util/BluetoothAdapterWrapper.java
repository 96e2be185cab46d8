// Stand-in for RxAndroidBle's RxBleAdapterWrapper over android.bluetooth.BluetoothAdapter: a() is
// hasBluetoothAdapter(); scan() runs a BluetoothLeScanner scan while subscribed.
package com.ble.client.internal.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import io.reactivex.Observable;
import java.util.List;

public final class BluetoothAdapterWrapper {
    private final BluetoothAdapter adapter;

    public BluetoothAdapterWrapper(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean a() {
        return adapter != null;
    }

    public boolean isEnabled() {
        return adapter.isEnabled();
    }

    public BluetoothDevice getRemoteDevice(String macAddress) {
        return adapter.getRemoteDevice(macAddress);
    }

    public Observable<ScanResult> scan(List<ScanFilter> filters, ScanSettings settings) {
        return Observable.create(emitter -> {
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (scanner == null) {
                throw new BleScanException(BleScanException.BLUETOOTH_CANNOT_START);
            }
            ScanCallback callback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    emitter.onNext(result);
                }

                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    for (ScanResult result : results) {
                        emitter.onNext(result);
                    }
                }

                @Override
                public void onScanFailed(int errorCode) {
                    emitter.tryOnError(BleScanException.ofScanFailure(errorCode));
                }
            };
            // A scanner whose adapter was turned off cannot be stopped, and needs not be.
            emitter.setCancellable(() -> {
                if (adapter.isEnabled()) {
                    scanner.stopScan(callback);
                }
            });
            scanner.startScan(filters, settings, callback);
        });
    }
}

// Stand-in for RxAndroidBle's ScanSetupBuilder: turns the library's settings and filters into the system's
// and scans with them, emulating the callback type where the system cannot take it.
package com.ble.client.internal.scan;

import android.bluetooth.le.ScanResult;
import com.ble.client.internal.util.BluetoothAdapterWrapper;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

public final class ScanSetupBuilder {
    private final BluetoothAdapterWrapper adapter;
    private final ScanEmulator emulator;
    private final boolean nativeCallbackTypes;

    public ScanSetupBuilder(BluetoothAdapterWrapper adapter, ScanEmulator emulator, boolean nativeCallbackTypes) {
        this.adapter = adapter;
        this.emulator = emulator;
        this.nativeCallbackTypes = nativeCallbackTypes;
    }

    public Observable<ScanResult> scan(ScanSettings settings, ScanFilter[] filters) {
        android.bluetooth.le.ScanSettings.Builder builder = new android.bluetooth.le.ScanSettings.Builder()
                .setScanMode(settings.scanMode).setReportDelay(settings.reportDelayMillis);
        if (nativeCallbackTypes) {
            builder.setCallbackType(settings.callbackType).setMatchMode(settings.matchMode).setNumOfMatches(settings.numOfMatches);
        }
        List<android.bluetooth.le.ScanFilter> nativeFilters = new ArrayList<>();
        for (ScanFilter filter : filters) {
            android.bluetooth.le.ScanFilter.Builder nativeFilter = new android.bluetooth.le.ScanFilter.Builder()
                    .setDeviceName(filter.deviceName).setDeviceAddress(filter.deviceAddress);
            if (filter.serviceUuid != null) {
                nativeFilter.setServiceUuid(filter.serviceUuid, filter.serviceUuidMask);
            }
            if (filter.serviceDataUuid != null) {
                nativeFilter.setServiceData(filter.serviceDataUuid, filter.serviceData, filter.serviceDataMask);
            }
            if (filter.manufacturerId >= 0) {
                nativeFilter.setManufacturerData(filter.manufacturerId, filter.manufacturerData, filter.manufacturerDataMask);
            }
            nativeFilters.add(nativeFilter.build());
        }
        Observable<ScanResult> results = adapter.scan(nativeFilters, builder.build());
        return nativeCallbackTypes ? results : results.compose(emulator.emulate(settings.callbackType));
    }
}

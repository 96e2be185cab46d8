// Stand-in for RxAndroidBle's RxBleClientImpl: field h is the adapter wrapper, b the device repository
// (b.a(mac) is getBleDevice); the scan fields serve scanBleDevices (app.component.h0).
package com.polidea.rxandroidble2;

import android.bluetooth.le.ScanResult;
import app.component.BleClient;
import c.g.a.s0.e;
import com.ble.client.internal.DeviceRepository;
import com.ble.client.internal.scan.ScanCheck;
import com.ble.client.internal.scan.ScanSetupBuilder;
import com.ble.client.internal.util.BluetoothAdapterWrapper;
import io.reactivex.ObservableTransformer;

public final class RxBleClientImpl implements BleClient {
    public final BluetoothAdapterWrapper h;
    public final DeviceRepository b;
    public final ScanSetupBuilder scanSetupBuilder;
    public final ScanCheck scanPreconditionVerifier;
    public final ObservableTransformer<ScanResult, e> scanResultPipeline;

    public RxBleClientImpl(BluetoothAdapterWrapper adapter, DeviceRepository devices, ScanSetupBuilder scanSetupBuilder,
            ScanCheck scanPreconditionVerifier, ObservableTransformer<ScanResult, e> scanResultPipeline) {
        this.h = adapter;
        this.b = devices;
        this.scanSetupBuilder = scanSetupBuilder;
        this.scanPreconditionVerifier = scanPreconditionVerifier;
        this.scanResultPipeline = scanResultPipeline;
    }
}

// Stand-in for RxAndroidBle's RxBleClientImpl factory: a client over the adapter, the device repository and
// the scan pieces.
package app.component;

import android.bluetooth.le.ScanResult;
import c.g.a.s0.e;
import com.ble.client.internal.DeviceRepository;
import com.ble.client.internal.scan.ScanCheck;
import com.ble.client.internal.scan.ScanSetupBuilder;
import com.ble.client.internal.util.BluetoothAdapterWrapper;
import com.polidea.rxandroidble2.RxBleClientImpl;
import io.reactivex.ObservableTransformer;
import javax.inject.Provider;

public final class BleClientFactory implements Provider<BleClient> {
    private final Provider<BluetoothAdapterWrapper> adapter;
    private final Provider<DeviceRepository> devices;
    private final Provider<ScanSetupBuilder> scanSetup;
    private final Provider<ScanCheck> scanPreconditions;
    private final Provider<ObservableTransformer<ScanResult, e>> scanResults;

    public BleClientFactory(Provider<BluetoothAdapterWrapper> adapter, Provider<?> clientQueue, Provider<?> preferences,
            Provider<?> clock, Provider<?> locationStatus, Provider<?> clientState, Provider<DeviceRepository> devices,
            Provider<ScanSetupBuilder> scanSetup, Provider<ScanCheck> scanPreconditions, Provider<?> scanDeviceMapper,
            Provider<?> bluetoothScheduler, Provider<?> cleanup, Provider<ObservableTransformer<ScanResult, e>> scanResults) {
        this.adapter = adapter;
        this.devices = devices;
        this.scanSetup = scanSetup;
        this.scanPreconditions = scanPreconditions;
        this.scanResults = scanResults;
    }

    @Override
    public BleClient get() {
        return new RxBleClientImpl(adapter.get(), devices.get(), scanSetup.get(), scanPreconditions.get(), scanResults.get());
    }
}

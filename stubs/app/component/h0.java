// Stand-in for the Callable inside RxAndroidBle's RxBleClientImpl.scanBleDevices(settings, filters) under its
// shrunk name app.component.h0: checks that a scan can start, then scans and turns each result into a
// ScanResult of the client's devices.
package app.component;

import c.g.a.s0.e;
import com.polidea.rxandroidble2.RxBleClientImpl;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;
import io.reactivex.ObservableSource;
import java.util.concurrent.Callable;

public final class h0 implements Callable<ObservableSource<e>> {
    private final RxBleClientImpl client;
    private final ScanSettings settings;
    private final ScanFilter[] filters;

    public h0(RxBleClientImpl client, ScanSettings settings, ScanFilter[] filters) {
        this.client = client;
        this.settings = settings;
        this.filters = filters;
    }

    @Override
    public ObservableSource<e> call() {
        client.scanPreconditionVerifier.verify(settings.shouldCheckLocationServicesState);
        return client.scanSetupBuilder.scan(settings, filters).compose(client.scanResultPipeline);
    }
}

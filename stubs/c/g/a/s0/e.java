// Stand-in for RxAndroidBle's scan.ScanResult under its shrunk name c.g.a.s0.e: a_4 is the device seen.
package c.g.a.s0;

import app.component.n0;
import com.polidea.rxandroidble2.scan.ScanResult;

public final class e extends ScanResult {
    public final n0 a_4;

    public e(n0 bleDevice) {
        this.a_4 = bleDevice;
    }

    @Override
    public n0 getBleDevice() {
        return a_4;
    }
}

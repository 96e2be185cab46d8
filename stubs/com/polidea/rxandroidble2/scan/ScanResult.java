// Stand-in for RxAndroidBle's scan.ScanResult; the results are its shrunk name c.g.a.s0.e.
package com.polidea.rxandroidble2.scan;

import app.component.n0;

public abstract class ScanResult {
    public abstract n0 getBleDevice();
}

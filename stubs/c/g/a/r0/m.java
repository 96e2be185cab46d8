// Stand-in for RxAndroidBle's internal RxBleDeviceImpl under its shrunk name c.g.a.r0.m: a() is
// getMacAddress(), b() getName(), c() observeConnectionStateChanges(); the device objects are
// com.polidea.rxandroidble2.internal.RxBleDeviceImpl.
package c.g.a.r0;

import app.component.BleConnection;
import app.component.BleDevice;
import io.reactivex.Observable;

public abstract class m implements BleDevice {
    public abstract String getMacAddress();

    public abstract String getName();

    public abstract Observable<BleConnection.State> observeConnectionStateChanges();

    public final String a() {
        return getMacAddress();
    }

    public final String b() {
        return getName();
    }

    public final Observable<BleConnection.State> c() {
        return observeConnectionStateChanges();
    }
}

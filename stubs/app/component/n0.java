// Stand-in for RxAndroidBle's RxBleDevice under its shrunk name app.component.n0; it extends the real name
// (com.polidea.rxandroidble2.RxBleDevice), so an n0 goes wherever the code expects a device.
package app.component;

public interface n0 extends com.polidea.rxandroidble2.RxBleDevice {
}

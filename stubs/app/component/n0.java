// Stand-in for RxAndroidBle's RxBleDevice under its shrunk name app.component.n0; every other name of the
// device type is a supertype of it, so an n0 goes wherever the code expects a device.
package app.component;

public interface n0 extends RxBleDevice {
}

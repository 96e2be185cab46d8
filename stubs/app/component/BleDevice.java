// Stand-in for RxAndroidBle's RxBleDevice under the name AppComponent gives it, app.component.BleDevice.
package app.component;

public interface BleDevice extends n0 {
}

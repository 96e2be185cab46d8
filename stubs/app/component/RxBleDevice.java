// Stand-in for RxAndroidBle's RxBleDevice under a second name the code uses, app.component.RxBleDevice.
package app.component;

public interface RxBleDevice extends com.polidea.rxandroidble2.RxBleDevice {
}

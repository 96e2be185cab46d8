/*
 * RxJava consumer bound to one activity and one device; the emitted value is ignored, so every
 * emission, repeated states included, triggers MainActivity.updateBleState with that same pair.
 */
package app.scan.ui;

import com.polidea.rxandroidble2.RxBleDevice;

import com.bralatro.pf5.main.MainActivity;

/**
 * 收到连接状态时，把对应的设备交给MainActivity处理
 */
public final class DeviceConnectCallback<T> implements io.reactivex.functions.Consumer {

    public final MainActivity activity;
    public final RxBleDevice device;

    public DeviceConnectCallback(MainActivity activity, RxBleDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public void accept(Object state) {
        MainActivity.updateBleState(activity, device);
    }
}

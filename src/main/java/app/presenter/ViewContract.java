/*
 * Screen callbacks: showInfo runs on each connection-state change, and showText receives one hex
 * string per notification.
 */
package app.presenter;

import com.polidea.rxandroidble2.RxBleDevice;

public interface ViewContract<T extends Stoppable> {
    void showInfo(RxBleDevice device);

    void showText(String str);
}

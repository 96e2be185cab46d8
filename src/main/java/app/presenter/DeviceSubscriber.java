/*
 * Reacts to connection-state changes: on each emission it ignores the state value and asks the
 * presenter's view to show the presenter's device again.
 */
package app.presenter;

import com.polidea.rxandroidble2.RxBleConnection;

public final class DeviceSubscriber<T> implements io.reactivex.functions.Consumer {
    public final DevicePresenter presenter;

    public DeviceSubscriber(DevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        RxBleConnection.RxBleConnectionState state = (RxBleConnection.RxBleConnectionState) value;
        this.presenter.view.showInfo(this.presenter.device);
    }
}

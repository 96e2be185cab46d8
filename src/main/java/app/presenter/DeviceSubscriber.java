package app.presenter;

import com.polidea.rxandroidble2.RxBleConnection;

/**
 * Receives device state changes subscribed in start().
 */
public final class DeviceSubscriber<T> implements io.reactivex.functions.Consumer {
    public final DevicePresenter presenter;

    public DeviceSubscriber(DevicePresenter devicePresenter) {
        this.presenter = devicePresenter;
    }

    /**
     * The emitted state is ignored. Each emission re-pushes the presenter's current device to the
     * view.
     */
    @Override
    public void accept(Object obj) {
        RxBleConnection.RxBleConnectionState state = (RxBleConnection.RxBleConnectionState) obj;
        DevicePresenter.access$getView$p(this.presenter).showInfo(DevicePresenter.access$getDevice$p(this.presenter));
    }
}

package app.presenter;

import app.component.m0;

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
        m0.b state = (m0.b) obj;
        DevicePresenter.access$getView$p(this.presenter).showInfo(DevicePresenter.access$getDevice$p(this.presenter));
    }
}

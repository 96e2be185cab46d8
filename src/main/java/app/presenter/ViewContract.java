package app.presenter;

import app.component.n0;

/**
 * View side of DevicePresenter. showText receives the text decoded from the device reads.
 */
public interface ViewContract<T extends Stoppable> {
    void showInfo(n0 device);

    void showText(String str);
}

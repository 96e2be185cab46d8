/*
 * Contract for work that can be halted; DevicePresenter implements it to drop its subscriptions.
 */
package app.presenter;

public interface Stoppable {
    void stop();
}

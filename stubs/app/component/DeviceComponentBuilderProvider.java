// Stand-in for the Provider Dagger generates inside RxAndroidBle's DaggerClientComponent for the device
// component builder: each get() is a new SessionBuilder of the AppComponent.
package app.component;

import javax.inject.Provider;

public final class DeviceComponentBuilderProvider implements Provider<com.ble.client.internal.DeviceComponent.Builder> {
    private final AppComponent component;

    public DeviceComponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public AppComponent.SessionBuilder get() {
        return component.new SessionBuilder(null);
    }
}

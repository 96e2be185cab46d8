// Stand-in for the Provider Dagger generates inside a device component for the connection component
// builder: each get() is a new TaskBuilder of the session; build() makes the connection component of it
// and the session members a connection needs are reached here.
package app.component;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import com.ble.client.internal.connection.ConnectionStateListener;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

public final class ConnectionComponentBuilderProvider implements Provider<com.ble.client.internal.connection.ConnectionComponent.Builder> {
    private final AppComponent.SessionComponent session;

    public ConnectionComponentBuilderProvider(AppComponent.SessionComponent session) {
        this.session = session;
    }

    @Override
    public AppComponent.SessionComponent.TaskBuilder get() {
        return session.new TaskBuilder(null);
    }

    /** A connection component with the library's defaults: property checks enforced, 30 s an operation. */
    public AppComponent.SessionComponent.TaskComponent build(boolean autoConnect) {
        AppComponent.SessionComponent.TaskBuilder builder = get();
        builder.enabled(autoConnect);
        builder.propertyCheckFlag = false;
        builder.connectionTimeout = new ConnectionTimeout(30, TimeUnit.SECONDS);
        return session.new TaskComponent(builder, null);
    }

    public Context context() {
        return session.outerComponent().context;
    }

    public BluetoothDevice device() {
        return session.bluetoothDeviceFactory.get();
    }

    public ConnectionStateListener stateListener() {
        return session.connectionStateListenerProvider.get();
    }
}

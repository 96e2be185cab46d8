// Stand-in for RxAndroidBle's Timeout under the name app.component.ConnectionTimeout: how long one GATT
// operation of a connection may take.
package app.component;

import java.util.concurrent.TimeUnit;

public final class ConnectionTimeout {
    public final long timeout;
    public final TimeUnit timeUnit;

    public ConnectionTimeout(long timeout, TimeUnit timeUnit) {
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }
}

// Stand-in for RxAndroidBle's operation timeout configuration: the connection's timeout on a scheduler.
package com.ble.client.internal.connection;

import app.component.ConnectionTimeout;
import com.ble.client.internal.operations.TimeoutConfiguration;
import javax.inject.Provider;

public final class ConnectionTimeoutConfigFactory implements Provider<TimeoutConfiguration> {
    private final Provider<io.reactivex.Scheduler> scheduler;
    private final Provider<ConnectionTimeout> timeout;

    public ConnectionTimeoutConfigFactory(Provider<io.reactivex.Scheduler> scheduler, Provider<ConnectionTimeout> timeout) {
        this.scheduler = scheduler;
        this.timeout = timeout;
    }

    @Override
    public TimeoutConfiguration get() {
        ConnectionTimeout t = timeout.get();
        return new TimeoutConfiguration(t.timeout, t.timeUnit, scheduler.get());
    }
}

// Stand-in for RxAndroidBle's OperationsProviderImpl factory.
package com.ble.client.internal.operations;

import com.ble.client.internal.connection.GattCallback;
import io.reactivex.functions.Consumer;
import javax.inject.Provider;

public final class OperationsProviderFactory implements Provider<OperationsProvider> {
    private final Provider<GattCallback> callback;
    private final Provider<Consumer<String>> log;
    private final Provider<TimeoutConfiguration> timeout;

    public OperationsProviderFactory(Provider<GattCallback> callback, Provider<?> dispatcher, Provider<Consumer<String>> log,
            Provider<TimeoutConfiguration> timeout, Provider<io.reactivex.Scheduler> bluetoothScheduler, Provider<io.reactivex.Scheduler> timeoutScheduler, Provider<?> requests) {
        this.callback = callback;
        this.log = log;
        this.timeout = timeout;
    }

    @Override
    public OperationsProvider get() {
        return new OperationsProvider(callback.get(), log.get(), timeout.get());
    }
}

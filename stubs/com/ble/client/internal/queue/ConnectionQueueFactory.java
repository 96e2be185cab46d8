// Stand-in for RxAndroidBle's ConnectionOperationQueue factory.
package com.ble.client.internal.queue;

import javax.inject.Provider;

public final class ConnectionQueueFactory implements Provider<ConnectionQueue> {
    public ConnectionQueueFactory(Provider<String> macAddress, Provider<?> gatt, Provider<?> executor, Provider<io.reactivex.Scheduler> scheduler) {
    }

    @Override
    public ConnectionQueue get() {
        return new ConnectionQueue();
    }
}

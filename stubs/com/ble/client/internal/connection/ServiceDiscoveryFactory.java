// Stand-in for RxAndroidBle's ServiceDiscoveryManager factory.
package com.ble.client.internal.connection;

import com.ble.client.internal.operations.OperationsProvider;
import com.ble.client.internal.queue.ConnectionQueue;
import javax.inject.Provider;

public final class ServiceDiscoveryFactory implements Provider<ServiceDiscovery> {
    private final Provider<ConnectionQueue> queue;
    private final Provider<OperationsProvider> operations;

    public ServiceDiscoveryFactory(Provider<ConnectionQueue> queue, Provider<?> dispatcher, Provider<OperationsProvider> operations) {
        this.queue = queue;
        this.operations = operations;
    }

    @Override
    public ServiceDiscovery get() {
        return new ServiceDiscovery(queue.get(), operations.get());
    }
}

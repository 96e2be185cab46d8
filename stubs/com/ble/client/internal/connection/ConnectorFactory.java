// Stand-in for RxAndroidBle's ConnectorImpl factory.
package com.ble.client.internal.connection;

import com.ble.client.internal.queue.ClientQueue;
import javax.inject.Provider;

public final class ConnectorFactory implements Provider<Connector> {
    private final Provider<ClientQueue> clientQueue;
    private final Provider<ConnectionComponent.Builder> components;

    public ConnectorFactory(Provider<ClientQueue> clientQueue, Provider<ConnectionComponent.Builder> components, Provider<?> callbackScheduler) {
        this.clientQueue = clientQueue;
        this.components = components;
    }

    @Override
    public Connector get() {
        return new Connector(clientQueue, components);
    }
}

// Stand-in for RxAndroidBle's LongWriteOperationBuilderImpl factory (createNewLongWriteBuilder()).
package com.ble.client.internal.connection;

import c.g.a.r0.t.k0;
import com.ble.client.internal.operations.OperationsProvider;
import com.ble.client.internal.queue.ConnectionQueue;
import javax.inject.Provider;

public final class OperationQueueBridgeFactory implements Provider<k0> {
    private final Provider<ConnectionQueue> queue;
    private final Provider<Integer> batchSize;
    private final Provider<BleConnectionImpl> connection;
    private final Provider<OperationsProvider> operations;

    public OperationQueueBridgeFactory(Provider<ConnectionQueue> queue, Provider<Integer> batchSize, Provider<BleConnectionImpl> connection, Provider<OperationsProvider> operations) {
        this.queue = queue;
        this.batchSize = batchSize;
        this.connection = connection;
        this.operations = operations;
    }

    @Override
    public k0 get() {
        return new k0(connection.get(), queue.get(), operations.get(), batchSize);
    }
}

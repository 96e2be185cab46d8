// Stand-in for RxAndroidBle's ClientOperationQueue factory.
package com.ble.client.internal.queue;

import javax.inject.Provider;

public final class ClientQueueFactory implements Provider<ClientQueue> {
    public ClientQueueFactory(Provider<io.reactivex.Scheduler> scheduler) {
    }

    @Override
    public ClientQueue get() {
        return new ClientQueue();
    }
}

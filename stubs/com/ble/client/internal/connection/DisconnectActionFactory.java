// Stand-in for RxAndroidBle's DisconnectAction: when a connection is left, its disconnect operation is
// queued in the client queue.
package com.ble.client.internal.connection;

import com.ble.client.internal.queue.ClientQueue;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import javax.inject.Provider;

public final class DisconnectActionFactory implements Provider<Action> {
    private final Provider<ClientQueue> clientQueue;
    private final Provider<Completable> disconnect;

    public DisconnectActionFactory(Provider<ClientQueue> clientQueue, Provider<Completable> disconnect) {
        this.clientQueue = clientQueue;
        this.disconnect = disconnect;
    }

    @Override
    public Action get() {
        return () -> clientQueue.get().queue(disconnect.get().toObservable()).subscribe(value -> { }, error -> { });
    }
}

// Stand-in for RxAndroidBle's ConnectorImpl: each connection gets its own connection component; the connect
// runs in the client queue, the connection stays until disposed or the device disconnects, then the
// disconnect runs.
package com.ble.client.internal.connection;

import app.component.AppComponent;
import app.component.ConnectionComponentBuilderProvider;
import app.component.m0;
import com.ble.client.internal.queue.ClientQueue;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import javax.inject.Provider;

public final class Connector {
    private final Provider<ClientQueue> clientQueue;
    private final ConnectionComponentBuilderProvider components;

    public Connector(Provider<ClientQueue> clientQueue, Provider<ConnectionComponent.Builder> components) {
        this.clientQueue = clientQueue;
        this.components = (ConnectionComponentBuilderProvider) components;
    }

    public Observable<m0> prepareConnection(boolean autoConnect) {
        return Observable.defer(() -> {
            AppComponent.SessionComponent.TaskComponent component = components.build(autoConnect);
            GattCallback callback = component.gattCallbackProvider.get();
            ConnectionSetup setup = (ConnectionSetup) component.connectionSetupProvider.get();
            return clientQueue.get().queue(setup.connect(components.context(), components.device(), autoConnect, components.stateListener()))
                    .map(gatt -> (m0) component.bleConnectionProvider.get())
                    .concatWith(Observable.never())
                    .mergeWith(callback.events.disconnections(components.device().getAddress()))
                    .doFinally((Action) component.disconnectActionProvider.get());
        });
    }
}

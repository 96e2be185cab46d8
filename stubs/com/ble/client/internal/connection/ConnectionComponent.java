// Stand-in for RxAndroidBle's internal ConnectionComponent: the graph of one connection
// (AppComponent.SessionComponent.TaskComponent).
package com.ble.client.internal.connection;

public interface ConnectionComponent {
    interface Builder {
        Builder enabled(boolean autoConnect);
    }
}

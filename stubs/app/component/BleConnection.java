// Stand-in for RxAndroidBle's RxBleConnection under the name AppComponent gives it,
// app.component.BleConnection, with its connection states.
package app.component;

public interface BleConnection extends m0 {
    enum State implements m0.b {
        DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTING
    }
}

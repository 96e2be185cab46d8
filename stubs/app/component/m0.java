// Stand-in for RxAndroidBle's RxBleConnection under its shrunk name app.component.m0; m0.b is its
// RxBleConnectionState (the values are BleConnection.State).
package app.component;

public interface m0 {
    interface b {
    }
}

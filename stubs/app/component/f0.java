// Stand-in for RxAndroidBle's RxBleClient under its shrunk name app.component.f0 (the client that
// BleClientManager keeps).
package app.component;

public interface f0 {
}

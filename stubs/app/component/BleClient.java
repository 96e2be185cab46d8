// Stand-in for RxAndroidBle's RxBleClient under the name AppComponent gives it, app.component.BleClient.
package app.component;

public interface BleClient extends f0 {
}

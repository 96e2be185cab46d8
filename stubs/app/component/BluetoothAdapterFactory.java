// Stand-in for RxAndroidBle's Bluetooth adapter provider: the system's default adapter (null without Bluetooth).
package app.component;

import javax.inject.Provider;

public enum BluetoothAdapterFactory implements Provider<android.bluetooth.BluetoothAdapter> {
    INSTANCE;

    @Override
    public android.bluetooth.BluetoothAdapter get() {
        return android.bluetooth.BluetoothAdapter.getDefaultAdapter();
    }
}

// Stand-in for RxAndroidBle's RxBleDevice (com.polidea.rxandroidble2.RxBleDevice): a device of the client;
// its other names (n0, BleDevice) extend it.
package com.polidea.rxandroidble2;

import app.component.BleConnection;

public interface RxBleDevice {
    BleConnection.State getConnectionState();
}

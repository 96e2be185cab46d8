// Stand-in for RxAndroidBle's RxBleDevice (com.polidea.rxandroidble2.RxBleDevice): a device of the client;
// its other names (app.component.RxBleDevice, n0, BleDevice) extend it.
package com.polidea.rxandroidble2;

import app.component.BleConnection;

public interface RxBleDevice {
    BleConnection.State getConnectionState();
}

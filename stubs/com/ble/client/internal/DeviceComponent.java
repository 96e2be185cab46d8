// Stand-in for RxAndroidBle's internal DeviceComponent: the graph of one device (AppComponent.SessionComponent).
package com.ble.client.internal;

import app.component.BleDevice;

public interface DeviceComponent {
    BleDevice device();

    interface Builder {
        DeviceComponent build();
    }
}

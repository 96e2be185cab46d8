// Stand-in for RxAndroidBle's DeviceComponentCache: devices by MAC address, held weakly.
package com.ble.client.internal.cache;

import app.component.n0;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class WeakDeviceMap extends HashMap<String, WeakReference<n0>> {
}

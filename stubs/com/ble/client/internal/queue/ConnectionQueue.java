// Stand-in for RxAndroidBle's ConnectionOperationQueue: the GATT operations of one connection, one at a time.
package com.ble.client.internal.queue;

public final class ConnectionQueue extends ClientQueue {
}

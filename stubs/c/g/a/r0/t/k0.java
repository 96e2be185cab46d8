// Stand-in for RxAndroidBle's internal LongWriteOperationBuilderImpl under its shrunk name c.g.a.r0.t.k0:
// b is the connection, d the characteristic to write, h the bytes; the write itself is c.g.a.r0.t.j0.
package c.g.a.r0.t;

import android.bluetooth.BluetoothGattCharacteristic;
import com.ble.client.internal.operations.OperationsProvider;
import com.ble.client.internal.queue.ConnectionQueue;
import io.reactivex.Single;
import javax.inject.Provider;

public final class k0 {
    public final d1 b;
    public Single<BluetoothGattCharacteristic> d;
    public byte[] h;
    final ConnectionQueue queue;
    final OperationsProvider operations;
    final Provider<Integer> batchSize;

    public k0(d1 connection, ConnectionQueue queue, OperationsProvider operations, Provider<Integer> batchSize) {
        this.b = connection;
        this.queue = queue;
        this.operations = operations;
        this.batchSize = batchSize;
    }
}

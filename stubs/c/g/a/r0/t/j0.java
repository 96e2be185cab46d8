// Stand-in for the Function inside RxAndroidBle's LongWriteOperationBuilderImpl.build() under its shrunk
// name c.g.a.r0.t.j0: writes the builder's bytes to the characteristic in batches of the payload size, each
// write confirmed before the next, all in one turn of the connection queue; emits the bytes when done.
package c.g.a.r0.t;

import android.bluetooth.BluetoothGattCharacteristic;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class j0 implements io.reactivex.functions.Function<BluetoothGattCharacteristic, ObservableSource<byte[]>> {
    private final k0 builder;

    public j0(k0 builder) {
        this.builder = builder;
    }

    @Override
    public ObservableSource<byte[]> apply(BluetoothGattCharacteristic characteristic) {
        byte[] bytes = builder.h;
        int size = builder.batchSize.get();
        List<byte[]> batches = new ArrayList<>();
        for (int start = 0; start < bytes.length; start += size) {
            batches.add(Arrays.copyOfRange(bytes, start, Math.min(bytes.length, start + size)));
        }
        return builder.queue.queue(Observable.fromIterable(batches)
                .concatMap(batch -> builder.operations.writeCharacteristic(characteristic, batch))
                .ignoreElements().andThen(Observable.just(bytes)));
    }
}

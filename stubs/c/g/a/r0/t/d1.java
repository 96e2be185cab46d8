// Stand-in for RxAndroidBle's internal RxBleConnectionImpl under its shrunk name c.g.a.r0.t.d1: b(uuid) is
// setupNotification, a(uuid) getCharacteristic, field a gives createNewLongWriteBuilder(); the connection
// objects are com.ble.client.internal.connection.BleConnectionImpl.
package c.g.a.r0.t;

import android.bluetooth.BluetoothGattCharacteristic;
import app.component.BleConnection;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.UUID;
import javax.inject.Provider;

public abstract class d1 implements BleConnection {
    public final Provider<k0> a;

    protected d1(Provider<k0> longWriteBuilders) {
        this.a = longWriteBuilders;
    }

    public abstract Single<BluetoothGattCharacteristic> getCharacteristic(UUID uuid);

    public abstract Observable<Observable<byte[]>> setupNotification(UUID uuid);

    public final Single<BluetoothGattCharacteristic> a(UUID uuid) {
        return getCharacteristic(uuid);
    }

    public final Observable<Observable<byte[]>> b(UUID uuid) {
        return setupNotification(uuid);
    }
}

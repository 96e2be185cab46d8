package app.settings;

import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.NameValidator;

import app.component.m0;
import c.g.a.r0.t.d1;
import c.g.a.r0.t.j0;
import c.g.a.r0.t.k0;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class CharacteristicWriter<T, R> implements io.reactivex.functions.Function {
    public final RenameSubscriber subscriber;

    /**
     * Builds one write of subscriber.bytes to NameValidator.CHARACTERISTIC_UUID and returns the
     * result of flatMapObservable() on the looked-up characteristic.
     */
    @Override
    public Object apply(Object o) {
        m0 rxBleConnection = (m0) o;
        if (rxBleConnection == null) {
            Intrinsics.checkNotNullParameter(null, "rxBleConnection");
            throw null;
        }
        Object builderObject = ((d1) rxBleConnection).a.get();
        UUID uuid = NameValidator.CHARACTERISTIC_UUID;
        k0 builder = (k0) builderObject;
        // Target characteristic and payload of the write operation
        builder.d = ((d1) builder.b).a(uuid);
        builder.h = subscriber.bytes;
        Single<BluetoothGattCharacteristic> characteristic = builder.d;
        // Both fields are assigned just above, so these checks fail only if the lookup yields null
        // or the subscriber holds null bytes.
        if (characteristic == null) {
            throw new IllegalArgumentException("setCharacteristicUuid() or setCharacteristic() needs to be called before build()");
        }
        if (builder.h == null) {
            throw new IllegalArgumentException("setBytes() needs to be called before build()");
        }
        return characteristic.flatMapObservable(new j0(builder));
    }

    public CharacteristicWriter(RenameSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}

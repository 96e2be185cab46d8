package app.settings;

import app.ble.NameValidator;

import com.polidea.rxandroidble2.RxBleConnection;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class CharacteristicWriter<T, R> implements io.reactivex.functions.Function {
    public final RenameSubscriber subscriber;

    /**
     * Builds one long write of subscriber.bytes to NameValidator.CHARACTERISTIC_UUID and returns
     * the write's observable.
     */
    @Override
    public Object apply(Object o) {
        RxBleConnection rxBleConnection = (RxBleConnection) o;
        if (rxBleConnection == null) {
            Intrinsics.checkNotNullParameter(null, "rxBleConnection");
            throw null;
        }
        RxBleConnection.LongWriteOperationBuilder builder = rxBleConnection.createNewLongWriteBuilder();
        UUID uuid = NameValidator.CHARACTERISTIC_UUID;
        // Target characteristic and payload of the write operation
        builder.setCharacteristicUuid(uuid);
        builder.setBytes(subscriber.bytes);
        // build() fails with IllegalArgumentException if the subscriber holds null bytes.
        return builder.build();
    }

    public CharacteristicWriter(RenameSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}

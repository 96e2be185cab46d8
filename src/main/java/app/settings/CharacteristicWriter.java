package app.settings;

import app.ble.NameValidator;

import com.polidea.rxandroidble2.RxBleConnection;

import kotlin.jvm.internal.Intrinsics;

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
        // Target characteristic and payload of the write operation
        builder.setCharacteristicUuid(NameValidator.CHARACTERISTIC_UUID);
        builder.setBytes(subscriber.bytes);
        // build() fails with IllegalArgumentException if the subscriber holds null bytes.
        return builder.build();
    }

    public CharacteristicWriter(RenameSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}

package app.settings;

import app.ble.NameValidator;

import com.polidea.rxandroidble2.RxBleConnection;

import collection.util.i_2;

import java.util.UUID;

public final class CharacteristicWriter<T, R> implements h.b.a0.e {
    public final RenameSubscriber subscriber;

    /**
     * Builds one long write of subscriber.bytes to NameValidator.CHARACTERISTIC_UUID and returns
     * the write's observable.
     */
    @Override
    public Object a(Object o) {
        RxBleConnection rxBleConnection = (RxBleConnection) o;
        if (rxBleConnection == null) {
            i_2.a("rxBleConnection");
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

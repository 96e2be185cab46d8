package app.settings;

import app.ble.NameValidator;

import com.polidea.rxandroidble2.RxBleConnection;

import collection.util.i_2;

import java.util.UUID;

public final class CharacteristicFetcher<T, R> implements h.b.a0.e {
    public static final CharacteristicFetcher INSTANCE = new CharacteristicFetcher<>();

    /**
     * Maps each emitted connection to the result of b() for NameValidator.CHARACTERISTIC_UUID. A
     * null connection throws.
     */
    @Override
    public Object a(Object o) {
        RxBleConnection connection = (RxBleConnection) o;
        if (connection == null) {
            i_2.a("it");
            throw null;
        }
        UUID uuid = NameValidator.CHARACTERISTIC_UUID;
        return connection.setupNotification(uuid).map(h.b.k_2::from);
    }
}

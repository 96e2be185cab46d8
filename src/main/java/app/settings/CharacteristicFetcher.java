/*
 * A stateless RxJava mapping function, shared through INSTANCE, that turns a BLE connection into
 * the notification setup of the characteristic named by NameValidator.
 */
package app.settings;

import app.ble.NameValidator;

import com.polidea.rxandroidble2.RxBleConnection;

import kotlin.jvm.internal.Intrinsics;

public final class CharacteristicFetcher<T, R> implements io.reactivex.functions.Function {
    public static final CharacteristicFetcher INSTANCE = new CharacteristicFetcher<>();

    /**
     * Maps each emitted connection to the notification setup of NameValidator.CHARACTERISTIC_UUID. A
     * null connection throws.
     */
    @Override
    public Object apply(Object o) {
        RxBleConnection connection = (RxBleConnection) o;
        if (connection == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // In RxAndroidBle the outer observable emits once notifications are enabled, and the inner
        // observable it emits carries each notified value.
        return connection.setupNotification(NameValidator.CHARACTERISTIC_UUID);
    }
}

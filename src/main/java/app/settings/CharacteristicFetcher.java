package app.settings;

import app.ble.NameValidator;

import app.component.m0;
import c.g.a.r0.t.d1;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class CharacteristicFetcher<T, R> implements io.reactivex.functions.Function {
    public static final CharacteristicFetcher INSTANCE = new CharacteristicFetcher<>();

    /**
     * Maps each emitted connection to the result of b() for NameValidator.CHARACTERISTIC_UUID. A
     * null connection throws.
     */
    @Override
    public Object apply(Object o) {
        m0 connection = (m0) o;
        if (connection == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        UUID uuid = NameValidator.CHARACTERISTIC_UUID;
        return ((d1) connection).b(uuid);
    }
}

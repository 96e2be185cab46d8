package app.settings;

import h.b.k_2;

import kotlin.jvm.internal.Intrinsics;

// Passes the emitted observable through unchanged.
public final class ResponseUnwrapper<T, R> implements h.b.a0.e {
    public static final ResponseUnwrapper INSTANCE = new ResponseUnwrapper<>();

    /**
     * A null value throws, and any other value is returned as the same object.
     */
    @Override
    public Object a(Object obj) {
        k_2 observable = (k_2) obj;
        if (observable == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return observable;
    }
}

/*
 * A stateless function shared through INSTANCE that returns each emitted observable as is; used
 * inside a flatMap, such an identity mapping flattens a stream of observables into their items.
 */
package app.settings;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

// Passes the emitted observable through unchanged.
public final class ResponseUnwrapper<T, R> implements io.reactivex.functions.Function {
    public static final ResponseUnwrapper INSTANCE = new ResponseUnwrapper<>();

    @Override
    public Object apply(Object value) {
        Observable observable = (Observable) value;
        // A null value throws instead of being passed on.
        if (observable == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return observable;
    }
}

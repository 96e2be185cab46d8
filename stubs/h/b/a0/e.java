// Stand-in for RxJava 2's io.reactivex.functions.Function under its shrunk name h.b.a0.e: the code
// writes apply(value) as a(value).
package h.b.a0;

import io.reactivex.functions.Function;

public interface e<T, R> extends Function<T, R> {
    R a(T value);

    @Override
    default R apply(T value) {
        return a(value);
    }
}

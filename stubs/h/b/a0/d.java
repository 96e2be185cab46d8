// Stand-in for RxJava 2's io.reactivex.functions.Consumer under its shrunk name h.b.a0.d: the code
// writes accept(value) as b(value).
package h.b.a0;

import io.reactivex.functions.Consumer;

public interface d<T> extends Consumer<T> {
    void b(T value);

    @Override
    default void accept(T value) {
        b(value);
    }
}

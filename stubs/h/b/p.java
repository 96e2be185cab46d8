// Stand-in for RxJava 2's io.reactivex.Observer under its shrunk name h.b.p; a(value) is onNext.
package h.b;

import io.reactivex.Observer;

public interface p<T> extends Observer<T> {
    default void a(T value) {
        onNext(value);
    }
}

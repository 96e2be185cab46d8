// Stand-in for RxJava 2's io.reactivex.SingleEmitter under its shrunk name h.b.s.
package h.b;

import io.reactivex.SingleEmitter;

public interface s<T> extends SingleEmitter<T> {
}

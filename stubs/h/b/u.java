// Stand-in for RxJava 2's io.reactivex.SingleOnSubscribe under its shrunk name h.b.u: the code writes
// subscribe(emitter) as a(emitter) and gets the emitter as h.b.b0.e.f.b.a.
package h.b;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public interface u<T> extends SingleOnSubscribe<T> {
    void a(s<T> emitter) throws Exception;

    @Override
    default void subscribe(SingleEmitter<T> emitter) throws Exception {
        a(new h.b.b0.e.f.b.a<>(emitter));
    }
}

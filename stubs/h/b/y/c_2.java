// Stand-in for RxJava 2's io.reactivex.disposables.Disposable under its shrunk name h.b.y.c_2; a() is dispose().
package h.b.y;

import io.reactivex.disposables.Disposable;

public interface c_2 extends Disposable {
    default void a() {
        dispose();
    }

    /** Gives a real Disposable the shrunk type. */
    static c_2 from(Disposable disposable) {
        if (disposable instanceof c_2) {
            return (c_2) disposable;
        }
        return new c_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}

// Stand-in for RxJava 2's io.reactivex.disposables.CompositeDisposable under its shrunk name h.b.y.b
// (the real class is final: this wraps one). c() is clear(), c(d) is add(d).
package h.b.y;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class b implements Disposable {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** clear */
    public void c() {
        disposables.clear();
    }

    /** add */
    public boolean c(Disposable disposable) {
        return disposables.add(disposable);
    }

    public boolean add(Disposable disposable) {
        return c(disposable);
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}

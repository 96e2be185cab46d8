// Stand-in for RxJava 2's SingleCreate.Emitter under its shrunk name h.b.b0.e.f.b.a: wraps the real
// emitter; a(value) is onSuccess, a(Throwable) is tryOnError.
package h.b.b0.e.f.b;

import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public final class a<T> implements h.b.s<T> {
    private final SingleEmitter<T> emitter;

    public a(SingleEmitter<T> emitter) {
        this.emitter = emitter;
    }

    /** onSuccess */
    public void a(T value) {
        onSuccess(value);
    }

    /** tryOnError */
    public boolean a(Throwable error) {
        return tryOnError(error);
    }

    @Override public void onSuccess(T t) { emitter.onSuccess(t); }
    @Override public void onError(Throwable t) { emitter.onError(t); }
    @Override public void setDisposable(Disposable d) { emitter.setDisposable(d); }
    @Override public void setCancellable(Cancellable c) { emitter.setCancellable(c); }
    @Override public boolean isDisposed() { return emitter.isDisposed(); }
    @Override public boolean tryOnError(Throwable t) { return emitter.tryOnError(t); }
}

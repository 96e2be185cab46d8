package app.ble;

/**
 * Hands each received disposable to the callback. A value of any other type fails the cast.
 */
public final class ScanResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final j.j.a.b callback;

    public ScanResultConsumer(j.j.a.b callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
        j.j.a.b bVar = this.callback;
        bVar.a(disposable);
    }
}

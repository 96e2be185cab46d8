package app.ble;

/**
 * Hands each received disposable to the callback. A value of any other type fails the cast.
 */
public final class ScanResultConsumer<T> implements h.b.a0.d {
    public final j.j.a.b callback;

    public ScanResultConsumer(j.j.a.b callback) {
        this.callback = callback;
    }

    @Override
    public void b(Object o) {
        h.b.y.c_2 disposable = (h.b.y.c_2) o;
        j.j.a.b bVar = this.callback;
        bVar.a(disposable);
    }
}

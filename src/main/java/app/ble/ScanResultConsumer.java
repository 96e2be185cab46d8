package app.ble;

import kotlin.jvm.functions.Function1;

/**
 * Hands each received disposable to the callback. A value of any other type fails the cast.
 */
public final class ScanResultConsumer<T> implements h.b.a0.d {
    public final Function1 callback;

    public ScanResultConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void b(Object o) {
        h.b.y.c_2 disposable = (h.b.y.c_2) o;
        Function1 bVar = this.callback;
        bVar.invoke(disposable);
    }
}

package app.ble;

import app.component.m0;
import kotlin.jvm.functions.Function1;

/**
 * Forwards each connection state to the callback. A value that is not m0 fails the cast.
 */
public final class ConnectionResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final Function1 callback;

    public ConnectionResultConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        m0 t = (m0) o;
        Function1 bVar = this.callback;
        bVar.invoke(t);
    }
}

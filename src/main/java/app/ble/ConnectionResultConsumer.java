package app.ble;

import app.component.m0;

/**
 * Forwards each connection state to the callback. A value that is not m0 fails the cast.
 */
public final class ConnectionResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final j.j.a.b callback;

    public ConnectionResultConsumer(j.j.a.b callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        m0 t = (m0) o;
        j.j.a.b bVar = this.callback;
        bVar.a(t);
    }
}

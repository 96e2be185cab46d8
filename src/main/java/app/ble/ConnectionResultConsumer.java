package app.ble;

import com.polidea.rxandroidble2.RxBleConnection;

/**
 * Forwards each connection state to the callback. A value that is not RxBleConnection fails the cast.
 */
public final class ConnectionResultConsumer<T> implements h.b.a0.d {
    public final j.j.a.b callback;

    public ConnectionResultConsumer(j.j.a.b callback) {
        this.callback = callback;
    }

    @Override
    public void b(Object o) {
        RxBleConnection t = (RxBleConnection) o;
        j.j.a.b bVar = this.callback;
        bVar.a(t);
    }
}

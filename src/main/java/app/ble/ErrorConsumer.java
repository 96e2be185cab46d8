package app.ble;

/**
 * Forwards each error to the callback. The value must be a Throwable.
 */
public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final j.j.a.b callback;

    public ErrorConsumer(j.j.a.b callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        Throwable t = (Throwable) o;
        j.j.a.b bVar = this.callback;
        bVar.a(t);
    }
}

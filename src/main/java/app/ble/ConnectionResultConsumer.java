package app.ble;

import com.polidea.rxandroidble2.RxBleConnection;
import kotlin.jvm.functions.Function1;

/**
 * Forwards each connection state to the callback. A value that is not RxBleConnection fails the cast.
 */
public final class ConnectionResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final Function1 callback;

    public ConnectionResultConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        RxBleConnection connection = (RxBleConnection) o;
        this.callback.invoke(connection);
    }
}

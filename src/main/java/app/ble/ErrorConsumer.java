/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer for errors, casting each value to
 * Throwable before passing it on.
 */
package app.ble;

import kotlin.jvm.functions.Function1;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final Function1 callback;

    public ErrorConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        this.callback.invoke(error);
    }
}

/*
 * RxJava Consumer that casts each value to Disposable and hands it to the Kotlin callback; a value
 * of any other type fails the cast with ClassCastException.
 */
package app.ble;

import kotlin.jvm.functions.Function1;

public final class ScanResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final Function1 callback;

    public ScanResultConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
        this.callback.invoke(disposable);
    }
}

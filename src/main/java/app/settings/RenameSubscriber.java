/*
 * Starts the name write once the notification setup arrives. It logs the setup, then writes bytes
 * through CharacteristicWriter on each connection emitted by the activity's BLE client. Results
 * arrive on the main thread, where written bytes are dropped and errors go to RenameErrorHandler.
 */
package app.settings;

import com.bralatro.pf5.setting.SettingsActivity;

import app.util.AppHelpers;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class RenameSubscriber<T> implements io.reactivex.functions.Consumer {

    public final SettingsActivity activity;

    public final byte[] bytes;

    @Override
    public void accept(Object o) {
        Observable observable = (Observable) o;
        AppHelpers.logNotificationSetUp(activity);
        // The client must have a connection stream; a null stream throws a NullPointerException.
        Observable connectionObservable = SettingsActivity.getBleClient(activity).connectionStates;
        if (connectionObservable == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // With delayErrors false and unbounded concurrency, each emitted connection starts its own
        // long write at once, and the first error ends the whole stream.
        connectionObservable.flatMap(new CharacteristicWriter(this), false, Integer.MAX_VALUE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(EmptyBytesConsumer.INSTANCE, new RenameErrorHandler(this));
    }

    public RenameSubscriber(SettingsActivity activity, byte[] bytes) {
        this.activity = activity;
        this.bytes = bytes;
    }
}

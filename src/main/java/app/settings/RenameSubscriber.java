package app.settings;

import com.bralatro.pf5.setting.SettingsActivity;

import app.util.AppHelpers;

import h.b.k_2;

import collection.util.i_2;

public final class RenameSubscriber<T> implements h.b.a0.d {

    public final SettingsActivity activity;

    public final byte[] bytes;

    /**
     * The emitted value is not used. Each call starts a new write on the client's current
     * connection observable, which must not be null.
     */
    @Override
    public void b(Object o) {
        k_2 observable = (k_2) o;
        AppHelpers.logNotificationSetUp(activity);
        k_2 connectionObservable = SettingsActivity.getBleClient(activity).connectionStates;
        if (connectionObservable == null) {
            i_2.a();
            throw null;
        }
        // A successful write is discarded by EmptyBytesConsumer, and any error is reported by
        // RenameErrorHandler.
        connectionObservable.a(new CharacteristicWriter(this), false, Integer.MAX_VALUE)
                .a(h.b.x.a.a.a())
                .a(EmptyBytesConsumer.INSTANCE, new RenameErrorHandler(this));
    }

    public RenameSubscriber(SettingsActivity settingsActivity, byte[] bytes) {
        activity = settingsActivity;
        this.bytes = bytes;
    }
}

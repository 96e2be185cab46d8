/*
 * Error consumer for the rename write: it prints the stack trace and shows the rename-failed
 * message on the activity held by the subscriber it was built with.
 */
package app.settings;

import com.bralatro.HMAI.R;

import app.util.AppHelpers;

public final class RenameErrorHandler<T> implements io.reactivex.functions.Consumer {
    public final RenameSubscriber renameTask;

    @Override
    public void accept(Object error) {
        ((Throwable) error).printStackTrace();
        AppHelpers.toast(this.renameTask.activity, R.string.settings_rename_failed);
    }

    public RenameErrorHandler(RenameSubscriber subscriber) {
        this.renameTask = subscriber;
    }
}

/*
 * An error consumer bound to a SettingsActivity at construction for failures in the rename flow.
 * The same activity receives both the BLE error report and the failure message.
 */
package app.settings;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.setting.SettingsActivity;

import app.util.AppHelpers;

public final class RenameErrorLogger<T> implements io.reactivex.functions.Consumer {
    public final SettingsActivity activity;

    /**
     * Passes the throwable and the activity to AppHelpers.showBleError, then shows the rename-failed message.
     */
    @Override
    public void accept(Object value) {
        // RxJava hands error consumers only Throwables, so this cast holds on that path.
        Throwable throwable = (Throwable) value;
        AppHelpers.showBleError(this.activity, throwable);
        AppHelpers.toast(this.activity, R.string.settings_rename_failed);
    }

    public RenameErrorLogger(SettingsActivity activity) {
        this.activity = activity;
    }
}

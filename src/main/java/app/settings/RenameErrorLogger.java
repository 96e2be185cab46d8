package app.settings;

import android.app.Activity;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.setting.SettingsActivity;

import f.b.k.v;

public final class RenameErrorLogger<T> implements io.reactivex.functions.Consumer {
    public final SettingsActivity activity;

    /**
     * Passes the throwable and the activity to v.a, then shows the rename-failed message.
     */
    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        v.a((Activity) this.activity, throwable);
        v.b(this.activity, R.string.settings_rename_failed);
    }

    public RenameErrorLogger(SettingsActivity activity) {
        this.activity = activity;
    }
}

package app.settings;

import app.ble.NameValidator;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.main.MainActivity;
import com.bralatro.pf5.setting.SettingsActivity;

import app.util.AppHelpers;

import collection.util.i_2;

public final class RenameResponseHandler<T> implements h.b.a0.d<byte[]> {
    public final SettingsActivity activity;

    @Override
    public void b(byte[] bytes) {
        i_2.a(bytes, "it");
        String response = new String(bytes, j.o.a.a);
        if (!NameValidator.shouldIgnore(response)) {
            activity.disposables.c();
            if (j.o.f_2.a(response, "OK", false, 2)) {
                AppHelpers.toast(activity, R.string.settings_rename_success);
                MainActivity.launcher.setBleAlertEnabled(false);
                SettingsActivity.getBleClient(activity).emitUpdate();
                return;
            }
            AppHelpers.toast(activity, R.string.settings_rename_failed);
        }
    }

    public RenameResponseHandler(SettingsActivity activity) {
        this.activity = activity;
    }
}

/*
 * Handles each notification from the name characteristic during a rename. It decodes the bytes as
 * UTF-8, skips any reply that NameValidator.shouldIgnore accepts, and otherwise ends the rename by
 * clearing the activity's disposables before reporting success or failure.
 */
package app.settings;

import app.ble.NameValidator;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.main.MainActivity;
import com.bralatro.pf5.setting.SettingsActivity;

import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class RenameResponseHandler<T> implements io.reactivex.functions.Consumer<byte[]> {
    public final SettingsActivity activity;

    @Override
    public void accept(byte[] bytes) {
        Intrinsics.checkNotNullExpressionValue(bytes, "it");
        String response = new String(bytes, Charsets.UTF_8);
        // Ignored replies leave the subscriptions running so that a later notification can still
        // finish the rename.
        if (!NameValidator.shouldIgnore(response)) {
            activity.disposables.clear();
            // The match is case-sensitive because ignoreCase is false: a reply containing "OK"
            // counts as success, while "ok" or any other text shows the failure message.
            if (StringsKt.contains(response, "OK", false)) {
                AppHelpers.toast(activity, R.string.settings_rename_success);
                // On success the launcher's BLE alert is turned off and the BLE client is asked to
                // emit an update.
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

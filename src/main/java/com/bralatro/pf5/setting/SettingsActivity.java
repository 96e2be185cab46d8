/*
 * Settings menu screen whose rows open the notice screen, a guide video, the language screen, a
 * device rename dialog or an external web page. onCreate attaches the five row listeners to this
 * activity's onClick and then fetches the shared BleClientManager. The rename case reads the
 * manager's current RxBleDevice, and the dialog opens only for a connected device. A
 * CompositeDisposable belongs to the activity and is cleared when the activity is destroyed.
 */
package com.bralatro.pf5.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.ViewIds;
import app.settings.RenameDialogListener;
import app.ble.BleClientManager;
import app.ble.DialogDismissListener;
import app.ble.InputConfirmListener;
import app.ble.RenameWatcher;
import app.ble.progress.AlertDialog;

import com.polidea.rxandroidble2.RxBleDevice;

import com.bralatro.HMAI.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SettingsActivity extends BaseActivity implements View.OnClickListener {
    public static final SettingsActivity.Launcher launcher = new SettingsActivity.Launcher(null);
    /**
     * Set at the end of onCreate. Reading it before then goes through the uninitialized-property
     * checks below.
     */
    public BleClientManager bleClient;
    public HashMap viewCache;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        public final void start(Context context) {
            if (context != null) {
                context.startActivity(new Intent(context, SettingsActivity.class));
            } else {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
        }
    }

    /**
     * Static accessor for code outside the class. It returns the client, or throws an
     * uninitialized-property exception if onCreate has not set it yet.
     */
    public static final BleClientManager getBleClient(SettingsActivity settingsActivity) {
        BleClientManager bleClientManager = settingsActivity.bleClient;
        if (bleClientManager != null) {
            return bleClientManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rxAndroidBle");
        throw null;
    }

    /**
     * Lazy id-to-view cache. The map is created on first use, and a stored null is treated as a
     * miss and looked up again.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View foundView = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), foundView);
            return foundView;
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((TextView) findCachedView(ViewIds.titleTv)).setText(R.string.settings_title);
        ((ImageView) findCachedView(ViewIds.backIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.this.finish();
            }
        });
        ((TextView) findCachedView(ViewIds.renameTv)).setOnClickListener(this);
        ((TextView) findCachedView(ViewIds.languageTv)).setOnClickListener(this);
        ((TextView) findCachedView(ViewIds.guideTv)).setOnClickListener(this);
        ((TextView) findCachedView(ViewIds.websiteTv)).setOnClickListener(this);
        ((TextView) findCachedView(ViewIds.attentionTv)).setOnClickListener(this);
        // Fetched after the listeners are attached. onClick runs on the UI thread only after
        // onCreate returns, so the rename case finds this field set.
        this.bleClient = BleClientManager.Companion.getInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes every subscription the composite holds, so none outlives the screen.
        this.disposables.clear();
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            // Each case returns, so one tap starts at most one action. Ids that are not listed
            // reach default and are ignored.
            switch (v.getId()) {
                case R.id.attentionTv:
                    AttentionActivity.launcher.start(this);
                    return;
                case R.id.guideTv:
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.parse("http://203.0.113.10:8099/PF580G.mp4"), "video/*");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return;
                    }
                    return;
                case R.id.languageTv:
                    LanguageActivity.launcher.start(this);
                    return;
                case R.id.renameTv:
                    BleClientManager bleClientManager = this.bleClient;
                    if (bleClientManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rxAndroidBle");
                        throw null;
                    }
                    RxBleDevice device = bleClientManager.rxBleDevice;
                    // The rename dialog opens only when rxBleDevice is present and passes the
                    // AppHelpers.isConnected check. Otherwise a disconnected message is shown instead.
                    if (device != null && app.util.AppHelpers.isConnected(device)) {
                        // Built around this activity and passed, together with the EditText, to
                        // the positive-button listener below.
                        RenameDialogListener renameDialogListener = new RenameDialogListener(this);
                        // Inflated with no parent view and handed to the dialog builder as its
                        // content.
                        View contentView = getLayoutInflater().inflate(R.layout.layout_dialog_edittext, null);
                        Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
                        EditText editText = contentView.findViewById(ViewIds.edt);
                        Intrinsics.checkExpressionValueIsNotNull(editText, "edt");
                        editText.setHint(getString(R.string.settings_rename_dialog_hint));
                        AlertDialog.AlertDialogBuilder alertDialogBuilder = new AlertDialog.AlertDialogBuilder(this);
                        String title = getString(R.string.settings_rename);
                        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.settings_rename)");
                        alertDialogBuilder.title = title;
                        alertDialogBuilder.contentView = contentView;
                        alertDialogBuilder.setNegativeButton(DialogDismissListener.INSTANCE);
                        alertDialogBuilder.setPositiveButton(new InputConfirmListener(renameDialogListener, editText));
                        // The dialog is built as non-cancelable, so the negative and positive
                        // buttons set above are how it is left.
                        alertDialogBuilder.cancelable = false;
                        AlertDialog alertDialog = alertDialogBuilder.build();
                        Window window = alertDialog.getWindow();
                        if (window != null) {
                            // Show the soft keyboard together with the dialog
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                            // It is set before show() so the keyboard opens with the dialog.
                            alertDialog.show();
                            // The watcher is attached after show(). It receives the dialog, this
                            // activity and the field it watches.
                            editText.addTextChangedListener(new RenameWatcher(alertDialog, this, editText));
                            return;
                        }
                        // Reached only if getWindow() returned null. The dialog is then never
                        // shown and the Kotlin helper throws a null-pointer exception.
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Reached when no device is held or the held device is not connected.
                    app.util.AppHelpers.toast(this, R.string.settings_rename_disconnected);
                    return;
                case R.id.websiteTv:
                    Uri websiteUri = Uri.parse("http://www.vendor.example");
                    // Hands the http URI to whichever app handles the VIEW action.
                    startActivity(new Intent("android.intent.action.VIEW", websiteUri));
                    return;
                default:
                    return;
            }
        } else {
            // A null view fails the Kotlin parameter check and throws.
            Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        }
    }
}

/*
 * Base activity that colours the status bar on creation, applies LanguageManager's locale to the
 * base context, and holds one progress dialog at a time in progressDialog. showProgress dismisses
 * any previous dialog before it builds a new non-cancelable one. That dialog's back-key release is
 * routed through DialogKeyListener to this activity's onBackPressed. dismissProgress and onDestroy
 * close it, and showProgress$default serves callers that leave the tip out.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bralatro.HMAI.R;

import app.ble.LanguageManager;
import app.ble.progress.ProgressTipDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public class BaseActivity extends AppCompatActivity {

	/**
	 * Null when no dialog is held. dismissProgress clears it only if the dialog is showing, so a
	 * dialog that was created but is hidden stays referenced until showProgress replaces it.
	 */
	public ProgressTipDialog progressDialog;

	public final void setStatusBarColor(int color) {
		Window window = getWindow();
		// Clear translucent status and let the window draw the system bar background.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		Intrinsics.checkNotNullExpressionValue(window, "window");
		window.setStatusBarColor(color);
	}

	public final void dismissProgress() {
		Dialog dialog = this.progressDialog;
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			this.progressDialog = null;
		}
	}

	public final void showProgress(String tip) {
		// Dismissing first keeps a second call from leaving the earlier dialog on screen with
		// nothing referencing it.
		dismissProgress();
		this.progressDialog = new ProgressTipDialog(this, tip);
		Dialog dialog = this.progressDialog;
		if (dialog != null) {
			// Back cannot cancel the dialog, so the key listener turns a back-key release into the
			// activity's onBackPressed instead.
			dialog.setCancelable(false);
			dialog.setOnKeyListener(new DialogKeyListener(this));
		}

		// setTip runs only for a non-null tip; the constructor has already received the same
		// value.
		if (tip != null) {
			ProgressTipDialog progressTipDialog = this.progressDialog;
			if (progressTipDialog == null) {
				Intrinsics.throwNpe();
				throw null;
			}

			progressTipDialog.setTip(tip);
		}
		Dialog dialog2 = this.progressDialog;
		if (dialog2 == null) {
			Intrinsics.throwNpe();
			throw null;
		}
		dialog2.show();
	}

	// Default-argument bridge: bit 0 of the mask leaves the tip text out.
	public static void showProgress$default(BaseActivity activity, String tip, int mask, Object marker) {
		if (marker == null) {
			// For example, a mask of 1 drops any passed tip, so showProgress runs with null and
			// skips setTip; a mask of 0 keeps the tip.
			if ((mask & 1) != 0) {
				tip = null;
			}

			activity.showProgress(tip);
			return;
		}

		throw new UnsupportedOperationException(
				"Super calls with default arguments not supported in this target, function: showProgress");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The colour comes from the color_toolbar resource and is applied before super.onCreate
		// runs.
		setStatusBarColor(ContextCompat.getColor(this, R.color.color_toolbar));
		super.onCreate(savedInstanceState);
	}

	@Override
	public void attachBaseContext(Context newBase) {
		if (newBase != null) {
			// Wrapping the base context here makes the resources this activity resolves use the
			// locale LanguageManager applies; a null context throws.
			super.attachBaseContext(LanguageManager.INSTANCE.applyLocale(newBase));
		} else {
			Intrinsics.checkNotNullParameter(null, "newBase");
			throw null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closing a showing dialog here keeps it from outliving the activity's window.
		dismissProgress();
	}

	// Lays the content out under a transparent status bar.
	public final void hideSystemUi() {
		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		Intrinsics.checkNotNullExpressionValue(window, "window");
		View decorView = window.getDecorView();
		Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
		// LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar while the
		// insets stay stable as bars show or hide.
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

		window.setStatusBarColor(Color.TRANSPARENT);
	}
}

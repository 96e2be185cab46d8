/*
 * Builds the app's alert dialog from a builder whose public fields the caller fills in before
 * calling build() or create(). AlertDialog reads those fields only in onCreate, which Android runs
 * on the first show(). Each text view and button is hidden when its text is null, so a builder
 * without setNegativeButton gives a one-button dialog. A button without a listener dismisses the
 * dialog. A button with a listener only passes the click on, and closing is left to that listener.
 * The positive button is kept after onCreate so DialogViews callers can reach it.
 */
package app.ble.progress;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bralatro.HMAI.R;

import app.ui.dialog.DialogViews;

/**
 * The app's dialog: title, message or content view, and up to two buttons. A button only calls its
 * listener, which dismisses the dialog when it is done, so a listener can keep it open.
 */
public class AlertDialog extends Dialog implements DialogViews {
    /**
     * Read only in onCreate, so builder fields changed after build() but before the first show()
     * still take effect.
     */
    private final AlertDialogBuilder builder;
    /**
     * Null until onCreate has run, so getPositiveButton() returns null before the dialog is first
     * shown.
     */
    private Button positiveButton;

    protected AlertDialog(AlertDialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
        // Cancelability is copied only here, so changing builder.cancelable after build() has no
        // effect on this dialog.
        setCancelable(builder.cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which is why the title bar is
        // removed first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
        show(findViewById(R.id.alertTitleTv), builder.title);
        show(findViewById(R.id.alertMessageTv), builder.message);
        if (builder.contentView != null) {
            FrameLayout frame = findViewById(R.id.alertContentFrame);
            frame.addView(builder.contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Only the positive button is kept; the negative one is reached only through its own click
        // handling.
        positiveButton = button(R.id.alertPositiveBtn, builder.positiveText, builder.positiveListener, BUTTON_POSITIVE);
        button(R.id.alertNegativeBtn, builder.negativeText, builder.negativeListener, BUTTON_NEGATIVE);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // Null hides the view with GONE, so it takes no space; an empty string still shows an
        // empty view.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    private Button button(int id, String text, DialogInterface.OnClickListener listener, int which) {
        Button button = findViewById(id);
        show(button, text);
        button.setOnClickListener(view -> {
            if (listener == null) {
                // With no listener the click only dismisses; with one, dismissing is the
                // listener's job, so it can keep the dialog open, for example after invalid input.
                dismiss();
            } else {
                // which is BUTTON_POSITIVE or BUTTON_NEGATIVE, so one listener can tell the
                // buttons apart.
                listener.onClick(this, which);
            }
        });
        return button;
    }

    @Override
    public View getPositiveButton() {
        return positiveButton;
    }

    /** Fields set by the caller; build() and create() both make the dialog. */
    public static class AlertDialogBuilder {
        private final Context context;
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public View contentView;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        /**
         * True by default; callers such as AppHelpers.showEditDialog set it to false before
         * build().
         */
        public boolean cancelable = true;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        public AlertDialogBuilder setPositiveButton(DialogInterface.OnClickListener listener) {
            // The text is always the platform's OK (or Cancel) string. positiveText stays null,
            // and the button stays hidden, until this is called.
            positiveText = context.getString(android.R.string.ok);
            positiveListener = listener;
            return this;
        }

        public AlertDialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
            negativeText = context.getString(android.R.string.cancel);
            negativeListener = listener;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog(this);
        }

        /**
         * Same as build(): the dialog is made but not shown.
         */
        public AlertDialog create() {
            return build();
        }
    }
}

/*
 * Adds to the app's alert dialog builder an overload that labels the negative button from a string
 * resource id.
 */
package app.base.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.ble.progress.AlertDialog;

/**
 * The app's dialog under the name the image list uses; it is {@link AlertDialog}, whose builder this
 * one extends with the context it reads and a negative button labelled from a string resource.
 */
public final class PromptDialog {
    private PromptDialog() {
    }

    public static class Builder extends AlertDialog.AlertDialogBuilder {
        /**
         * Kept here because the overload below must resolve string ids with getString.
         */
        public final Context context;

        public Builder(Context context) {
            super(context);
            this.context = context;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            // The listener goes through the inherited one-argument overload first, and
            // negativeText is written after it, so the resource text is the last value stored.
            setNegativeButton(listener);
            negativeText = context.getString(textId);
            return this;
        }
    }
}

package app.ble;

import android.content.DialogInterface;

/**
 * Dismiss and cancel both only dismiss the dialog and touch nothing else.
 */
public final class DialogDismissCancelListener implements DialogListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}

package app.ble;

import android.content.DialogInterface;

/**
 * Confirm and cancel both only dismiss the dialog and touch nothing else.
 */
public final class DialogDismissCancelListener implements DialogListener {
    @Override
    public void onConfirm(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}

/*
 * Dialog button listener that only dismisses the dialog for any button; because it keeps no state,
 * the single INSTANCE is reused.
 */
package app.ble;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    public DialogDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

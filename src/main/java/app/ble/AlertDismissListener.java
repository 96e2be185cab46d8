/*
 * Dialog button listener that only dismisses the dialog, whichever button is pressed; it holds no
 * state, so INSTANCE can be shared.
 */
package app.ble;

import android.content.DialogInterface;

public final class AlertDismissListener implements DialogInterface.OnClickListener {
    public static final AlertDismissListener INSTANCE = new AlertDismissListener();

    public AlertDismissListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Dialog button listener that only dismisses the dialog, whichever button is pressed; it holds no
 * state, so INSTANCE can be shared.
 */
package app.ble;

import android.content.DialogInterface;

public final class PromptDismissListener implements DialogInterface.OnClickListener {
    public static final PromptDismissListener INSTANCE = new PromptDismissListener();

    public PromptDismissListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Behaves like InputConfirmListener: it forwards the dialog and the captured EditText to
 * RenameCallback.onConfirm for any button and does not read or dismiss anything itself.
 */
package app.ble;

import android.content.DialogInterface;
import android.widget.EditText;

public final class InputSubmitListener implements DialogInterface.OnClickListener {
    public final RenameCallback callback;
    public final EditText input;

    public InputSubmitListener(RenameCallback callback, EditText input) {
        this.callback = callback;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.onConfirm(dialog, this.input);
    }
}

/*
 * A callback pair that DialogButtonListener drives: mode 1 reaches onConfirm and mode 0 reaches
 * onCancel.
 */
package app.ble;

import android.content.DialogInterface;

/** The two buttons of a confirm dialog; each dismisses the dialog itself. */
public interface DialogListener {
    void onConfirm(DialogInterface dialog);

    void onCancel(DialogInterface dialog);
}

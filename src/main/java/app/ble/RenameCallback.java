/*
 * A one-method callback; passing the EditText lets the handler read the typed name itself.
 */
package app.ble;

import android.content.DialogInterface;
import android.widget.EditText;

/** The OK button of an input dialog: gets the dialog and its field, and dismisses it when done. */
public interface RenameCallback {
    void onConfirm(DialogInterface dialog, EditText edt);
}

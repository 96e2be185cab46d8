/*
 * Drives a two-button dialog for a NoteActivity: confirming dismisses the dialog and then finishes
 * the activity, while cancelling only dismisses the dialog.
 */
package app.ble.map;

import android.content.DialogInterface;

import app.ble.DialogListener;
import com.bralatro.pf5.map.NoteActivity;

public final class ExitDialogListener implements DialogListener {
    public final NoteActivity activity;

    public ExitDialogListener(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(DialogInterface dialog) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}

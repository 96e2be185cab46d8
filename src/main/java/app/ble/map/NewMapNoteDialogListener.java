/*
 * Confirm handler for the dialog that names a new map note. A blank title only shows a toast and
 * leaves the dialog open. A title already used by any stored MapNote closes the dialog and shows a
 * notice. Any other title opens MapActivity with a MapNote carrying that title and the current
 * time.
 */
package app.ble.map;

import android.content.DialogInterface;
import android.widget.EditText;

import app.ble.RenameCallback;
import app.db.BoxStoreHolder;
import com.bralatro.HMAI.R;
import com.bralatro.pf5.db.objectbox.entity.MapNote;
import com.bralatro.pf5.db.objectbox.entity.MapNote_;
import com.bralatro.pf5.map.MapActivity;
import com.bralatro.pf5.map.MapListActivity;
import app.util.AppHelpers;

import io.objectbox.query.QueryBuilder;
import kotlin.text.StringsKt;

// Map list — new MapNote dialog handlers (MapListActivity).
public final class NewMapNoteDialogListener implements RenameCallback {

    @Override
    public void onConfirm(final DialogInterface dialog, final EditText edt) {
        final String text = edt.getText().toString();
        if (StringsKt.isBlank(text)) {
            AppHelpers.toast(activity, R.string.image_list_msg_enter_title);
            return;
        }
        final QueryBuilder builder = BoxStoreHolder.boxStore.boxFor(MapNote.class).query();
        builder.equal(MapNote_.title, text);
        // Any stored note whose title matches this text exactly counts as a clash.
        final boolean exists = builder.build().count() > 0L;
        AppHelpers.hideKeyboard(edt);
        dialog.dismiss();
        if (exists) {
            AppHelpers.showDialog(
                    activity,
                    activity.getString(R.string.dialog_title_tip),
                    activity.getString(R.string.image_list_dialog_msg_exist),
                    true,
                    null,
                    8);
            return;
        }
        // An id of 0 marks the note as not yet stored in ObjectBox, and nothing is saved here.
        MapActivity.launcher.start(activity, new MapNote(0L, text, System.currentTimeMillis(), null, null, null, 0, 0, 0, 448, null));
    }

    public NewMapNoteDialogListener(final MapListActivity activity) {
        this.activity = activity;
    }

    public final MapListActivity activity;
}

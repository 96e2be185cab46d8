/*
 * Confirm handler for renaming the note open in MapActivity. A blank title shows a toast and keeps
 * the dialog open. Otherwise the keyboard is hidden and the dialog closed. A title held by any
 * stored MapNote then brings up a notice instead of a change. An accepted title updates the title
 * view and the in-memory note.
 */
package app.ble.map;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import app.base.ViewIds;
import app.ble.RenameCallback;
import app.db.BoxStoreHolder;
import com.bralatro.HMAI.R;
import com.bralatro.pf5.db.objectbox.entity.MapNote;
import com.bralatro.pf5.db.objectbox.entity.MapNote_;
import com.bralatro.pf5.map.MapActivity;
import app.util.AppHelpers;

import io.objectbox.query.QueryBuilder;
import kotlin.text.StringsKt;

// Rename dialog — sets the note title unless another note already uses it.
public final class TitleInputDialogListener implements RenameCallback {

    @Override
    public void onConfirm(final DialogInterface dialog, final EditText edt) {
        final String text = edt.getText().toString();

        if (StringsKt.isBlank(text)) {
            AppHelpers.toast(activity, R.string.image_list_msg_enter_title);
            return;
        }
        final QueryBuilder builder = BoxStoreHolder.boxStore.boxFor(MapNote.class).query();
        builder.equal(MapNote_.title, text);
        // The query also matches this note's own stored title, so re-entering the unchanged title
        // of a saved note is reported as taken.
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
        } else {
            // The title view and the note are changed together so the screen shows the note's
            // title.
            final TextView titleTv = (TextView) activity.findViewCached(ViewIds.titleTv);
            titleTv.setText(text);
            MapActivity.getMapNote(activity).setTitle(text);
            // A new note only changes in memory here; an existing note is also passed to the box's
            // put() at once.
            if (!activity.isNewNote) {
                BoxStoreHolder.boxStore.boxFor(MapNote.class).put(MapActivity.getMapNote(activity));
            }
        }
    }

    public TitleInputDialogListener(final MapActivity activity) {
        this.activity = activity;
    }

    public final MapActivity activity;
}

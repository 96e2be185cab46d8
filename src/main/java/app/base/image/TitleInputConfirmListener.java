/*
 * Rename confirm handler for the marking activity. It checks that the entered title is not blank
 * and that no stored ImageNote already has it, then shows the title in titleTv and saves it on the
 * activity's note. BoxStoreHolder.boxStore and the activity's imageNote must be set by then, or an
 * uninitialized-property exception is thrown. A duplicate title closes the dialog and shows a tip
 * instead of saving.
 */
package app.base.image;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.base.ViewIds;
import app.ble.RenameCallback;
import app.db.BoxStoreHolder;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.camera.ImageMarkActivity;
import com.bralatro.pf5.db.objectbox.entity.ImageNote;
import com.bralatro.pf5.db.objectbox.entity.ImageNote_;

import app.util.AppHelpers;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TitleInputConfirmListener implements RenameCallback {

	public final ImageMarkActivity activity;

	public void onConfirm(DialogInterface dialogInterface, EditText editText) {
		if (dialogInterface == null) {
			Intrinsics.checkNotNullParameter(null, "dialog");
			throw null;
		}

		if (editText == null) {
			Intrinsics.checkNotNullParameter(null, "edt");
			throw null;
		}

		String title = editText.getText().toString();
		// When StringsKt.isBlank accepts the text, only the enter-title message shows and the dialog stays
		// open.
		if (StringsKt.isBlank(title)) {
			AppHelpers.toast(this.activity, R.string.image_list_msg_enter_title);
		} else {
			BoxStore boxStore = BoxStoreHolder.boxStore;
			if (boxStore == null) {
				Intrinsics.throwUninitializedPropertyAccessException("boxStore");
				throw null;
			}

			// Titles must be unique among stored notes.
			QueryBuilder query = boxStore.boxFor(ImageNote.class).query();
			// The equal query matches the title exactly as typed, surrounding spaces included,
			// because it is not trimmed.
			query.equal(ImageNote_.title, title);
			boolean titleExists = query.build().count() > 0;
			AppHelpers.hideKeyboard(editText);
			// The keyboard hides and the dialog closes before the duplicate result is acted on, so
			// a clashing title ends the dialog rather than letting the user edit it.
			dialogInterface.dismiss();
			if (titleExists) {
				Activity activity = this.activity;
				String dialogTitle = activity.getString(R.string.dialog_title_tip);
				Intrinsics.checkNotNullExpressionValue(dialogTitle, "getString(R.string.dialog_title_tip)");
				String message = this.activity.getString(R.string.image_list_dialog_msg_exist);
				Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.image_list_dialog_msg_exist)");
				// The tip dialog only informs, and titleTv and the stored note keep their old
				// title.
				AppHelpers.showDialog(activity, dialogTitle, message, true, null, 8);
				return;
			}

			TextView textView = (TextView) this.activity.findCachedView(ViewIds.titleTv);

			Intrinsics.checkNotNullExpressionValue(textView, "titleTv");
			// The label changes before the note is saved, and it uses the same title string.
			textView.setText(title);
			ImageNote imageNote = this.activity.imageNote;
			if (imageNote != null) {
				imageNote.setTitle(title);
				BoxStore boxStore2 = BoxStoreHolder.boxStore;
				if (boxStore2 != null) {
					io.objectbox.Box box = boxStore2.boxFor(ImageNote.class);
					ImageNote imageNote2 = this.activity.imageNote;
					if (imageNote2 != null) {
						// put stores the activity's note with its new title through the ImageNote
						// box.
						box.put(imageNote2);
						return;
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("imageNote");
						throw null;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("boxStore");
					throw null;
				}
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("imageNote");
				throw null;
			}
		}
	}

	public TitleInputConfirmListener(ImageMarkActivity activity) {
		this.activity = activity;
	}
}

/*
 * Bottom sheet for editing a text mark. The constructor rejects a null context or listener,
 * inflates dialog_text_mark_edit and tags the delete and confirm icons 0 and 1 with
 * ButtonClickListener. A delete tap dismisses the sheet and, when the delete listener's editor is
 * set, deletes the selected mark. A confirm tap dismisses the sheet and hands the dialog and the
 * edit field's text to the confirm listener's onConfirm.
 */
package app.dialog.mark;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.base.ViewIds;
import app.base.image.TextDeleteListener;
import app.base.image.TextCallback;
import app.dialog.MarkEditor;

import com.bralatro.HMAI.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class MarkEditDialog extends BottomSheetDialog {
    public MarkEditDialog(Context context, OnConfirmListener onConfirmListener, OnDeleteListener onDeleteListener) {
        super(context);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (onConfirmListener == null) {
            Intrinsics.checkNotNullParameter(onConfirmListener, "onConfirmListener");
            throw null;
        }
        if (onDeleteListener == null) {
            Intrinsics.checkNotNullParameter(onDeleteListener, "onDeleteListener");
            throw null;
        }
        // The layout must provide deleteIv, confirmIv and edt, which are looked up by id here and
        // in onClick.
        setContentView(getLayoutInflater().inflate(R.layout.dialog_text_mark_edit, null));
        ((ImageView) findViewById(ViewIds.deleteIv)).setOnClickListener(new ButtonClickListener(0, this, onDeleteListener));
        ((ImageView) findViewById(ViewIds.confirmIv)).setOnClickListener(new ButtonClickListener(1, this, onConfirmListener));
    }

    /**
     * Marker with no methods: a confirm tap casts the listener to TextCallback.
     */
    public interface OnConfirmListener {
    }

    /**
     * Marker with no methods: a delete tap casts the listener to TextDeleteListener.
     */
    public interface OnDeleteListener {
    }

    public static final class ButtonClickListener implements View.OnClickListener {
        // 0 = delete button, 1 = confirm button
        public final int which;
        public final Object dialog;
        public final Object listener;

        public ButtonClickListener(int which, Object dialog, Object listener) {
            this.which = which;
            this.dialog = dialog;
            this.listener = listener;
        }

        @Override
        public final void onClick(View view) {
            int which = this.which;
            if (which == 0) {
                ((MarkEditDialog) this.dialog).dismiss();
                OnDeleteListener onDeleteListener = (OnDeleteListener) this.listener;
                MarkEditDialog markEditDialog = (MarkEditDialog) this.dialog;
                // The delete listener must really be a TextDeleteListener, otherwise this cast
                // fails on click.
                TextDeleteListener deleteListener = (TextDeleteListener) onDeleteListener;
                // For listeners built in the constructor, dialog is that dialog itself, so this
                // check does not throw.
                if (markEditDialog == null) {
                    Intrinsics.checkNotNullParameter(markEditDialog, "dialog");
                    throw null;
                }
                MarkEditor editor = deleteListener.editor;
                // When the editor is null, a delete tap only dismisses the sheet.
                if (editor != null) {
                    editor.deleteSelectedMark();
                }
            } else if (which == 1) {
                ((MarkEditDialog) this.dialog).dismiss();
                OnConfirmListener onConfirmListener = (OnConfirmListener) this.listener;
                AppCompatDialog confirmDialog = (MarkEditDialog) this.dialog;
                EditText editText = confirmDialog.findViewById(ViewIds.edt);
                Intrinsics.checkExpressionValueIsNotNull(editText, "edt");
                String text = editText.getText().toString();
                ((TextCallback) onConfirmListener).onConfirm(confirmDialog, text);
                return;
            } else {
                // Any which other than 0 or 1 ends in a NullPointerException from throw null.
                throw null;
            }
        }
    }
}

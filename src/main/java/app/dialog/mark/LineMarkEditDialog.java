/*
 * Shows a bottom sheet with three preset labels, an edit field, a delete icon and a confirm text,
 * and routes each tap to one of three callbacks. The constructor rejects a null context or
 * listener, inflates the layout, optionally replaces the label texts, then gives each clickable
 * view its own LineClickListener tagged 0 to 4. Every tap first dismisses the dialog and then
 * acts. A preset tap passes that label's current text to the select callback. Confirm writes the
 * edit field's text with "m" appended into the confirm listener's text view, and delete removes
 * the editor's selected mark.
 */
package app.dialog.mark;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ViewIds;
import app.base.image.LineConfirmListener;
import app.base.image.TextSelectCallback;
import app.base.image.LineDeleteListener;

import com.bralatro.HMAI.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class LineMarkEditDialog extends BottomSheetDialog {
    /**
     * firstLabel, secondLabel and thirdLabel fill the three labels in order. A null value keeps the text from the
     * layout.
     */
    public LineMarkEditDialog(Context context, String firstLabel, String secondLabel, String thirdLabel, OnTextSelectListener onTextSelectListener, OnLineConfirmListener onLineConfirmListener, OnLineDeleteListener onLineDeleteListener) {
        // The superclass constructor has to be the first statement, so the null checks below run
        // only after it.
        super(context);
        // Each check passes a value already known to be null, so checkNotNullParameter throws a
        // NullPointerException; the throw null after it only ends the branch for the compiler.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if (onTextSelectListener == null) {
            Intrinsics.checkNotNullParameter(onTextSelectListener, "onTextSelectListener");
            throw null;
        } else if (onLineConfirmListener == null) {
            Intrinsics.checkNotNullParameter(onLineConfirmListener, "onConfirmListener");
            throw null;
        } else if (onLineDeleteListener != null) {
            // The layout must hold textView, textView2, textView3, deleteIv, confirmTv and edt,
            // because the wiring below and LineClickListener look them up by these ids.
            setContentView(getLayoutInflater().inflate(R.layout.dialog_line_mark_edit, null));
            // A label is replaced only when its argument is non-null; the click listeners below
            // are attached to all three labels either way.
            if (firstLabel != null) {
                TextView textView = findViewById(ViewIds.textView);
                Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                textView.setText(firstLabel);
            }
            if (secondLabel != null) {
                TextView textView2 = findViewById(ViewIds.textView2);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "textView2");
                textView2.setText(secondLabel);
            }
            if (thirdLabel != null) {
                TextView textView3 = findViewById(ViewIds.textView3);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "textView3");
                textView3.setText(thirdLabel);
            }
            ((TextView) findViewById(ViewIds.textView)).setOnClickListener(new LineClickListener(0, this, onTextSelectListener));
            ((TextView) findViewById(ViewIds.textView2)).setOnClickListener(new LineClickListener(1, this, onTextSelectListener));
            ((TextView) findViewById(ViewIds.textView3)).setOnClickListener(new LineClickListener(2, this, onTextSelectListener));
            ((ImageView) findViewById(ViewIds.deleteIv)).setOnClickListener(new LineClickListener(3, this, onLineDeleteListener));
            ((TextView) findViewById(ViewIds.confirmTv)).setOnClickListener(new LineClickListener(4, this, onLineConfirmListener));
        } else {
            Intrinsics.checkNotNullParameter(onLineDeleteListener, "onDeleteListener");
            throw null;
        }
    }

    /**
     * Marker with no methods: a confirm tap casts the listener to LineConfirmListener and writes
     * through its textView field.
     */
    public interface OnLineConfirmListener {
    }

    /**
     * Marker with no methods: a delete tap casts the listener to LineDeleteListener and calls
     * deleteSelectedMark on its editor.
     */
    public interface OnLineDeleteListener {
    }

    /**
     * Marker with no methods: a preset tap casts the listener to TextSelectCallback and calls
     * onTextSelect.
     */
    public interface OnTextSelectListener {
    }

    /**
     * One instance per clickable view. dialog and listener are held as Object, and onClick casts
     * each one to the type its branch needs.
     */
    public static final class LineClickListener implements View.OnClickListener {
        // 0..2 = preset text views, 3 = delete button, 4 = confirm button
        public final int which;
        public final Object dialog;
        public final Object listener;

        public LineClickListener(int which, Object dialog, Object listener) {
            this.which = which;
            this.dialog = dialog;
            this.listener = listener;
        }

        @Override
        public final void onClick(View view) {
            // Each branch dismisses the dialog before it reads any view, so the callbacks run
            // while the sheet is already closing.
            switch (this.which) {
                // Cases 0 to 2 differ only in which label is read. For example, which = 1 reads
                // textView2 and passes its current text, which is either the layout's text or
                // secondLabel.
                case 0:
                    ((LineMarkEditDialog) this.dialog).dismiss();
                    OnTextSelectListener onTextSelectListener = (OnTextSelectListener) this.listener;
                    // Typed as AppCompatDialog, a superclass of BottomSheetDialog, to be handed to
                    // onTextSelect.
                    AppCompatDialog selectDialog = (LineMarkEditDialog) this.dialog;
                    TextView textView = selectDialog.findViewById(ViewIds.textView);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                    String text = textView.getText().toString();
                    ((TextSelectCallback) onTextSelectListener).onTextSelect(selectDialog, text);
                    return;
                case 1:
                    ((LineMarkEditDialog) this.dialog).dismiss();
                    OnTextSelectListener onTextSelectListener2 = (OnTextSelectListener) this.listener;
                    AppCompatDialog selectDialog2 = (LineMarkEditDialog) this.dialog;
                    TextView textView2 = selectDialog2.findViewById(ViewIds.textView2);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "textView2");
                    String text2 = textView2.getText().toString();
                    ((TextSelectCallback) onTextSelectListener2).onTextSelect(selectDialog2, text2);
                    return;
                case 2:
                    ((LineMarkEditDialog) this.dialog).dismiss();
                    OnTextSelectListener onTextSelectListener3 = (OnTextSelectListener) this.listener;
                    AppCompatDialog selectDialog3 = (LineMarkEditDialog) this.dialog;
                    TextView textView3 = selectDialog3.findViewById(ViewIds.textView3);
                    Intrinsics.checkExpressionValueIsNotNull(textView3, "textView3");
                    String text3 = textView3.getText().toString();
                    ((TextSelectCallback) onTextSelectListener3).onTextSelect(selectDialog3, text3);
                    return;
                case 3:
                    ((LineMarkEditDialog) this.dialog).dismiss();
                    OnLineDeleteListener onLineDeleteListener = (OnLineDeleteListener) this.listener;
                    LineMarkEditDialog lineMarkEditDialog = (LineMarkEditDialog) this.dialog;
                    // The delete listener must be a LineDeleteListener, and its editor is dereferenced
                    // without a null check.
                    LineDeleteListener deleteListener = (LineDeleteListener) onLineDeleteListener;
                    // this.dialog is the constructor's this, so for listeners built in this file
                    // this check does not throw.
                    if (lineMarkEditDialog == null) {
                        Intrinsics.checkNotNullParameter(lineMarkEditDialog, "dialog");
                        throw null;
                    }
                    deleteListener.editor.deleteSelectedMark();
                    return;
                case 4:
                    ((LineMarkEditDialog) this.dialog).dismiss();
                    OnLineConfirmListener onLineConfirmListener = (OnLineConfirmListener) this.listener;
                    EditText editText = ((LineMarkEditDialog) this.dialog).findViewById(ViewIds.edt);
                    Intrinsics.checkExpressionValueIsNotNull(editText, "edt");
                    String inputText = editText.getText().toString();
                    // The confirm listener must be a LineConfirmListener.
                    LineConfirmListener confirmListener = (LineConfirmListener) onLineConfirmListener;
                    if (inputText != null) {
                        // For input "25" the confirm listener's text view shows "25m", and empty
                        // input shows just "m".
                        confirmListener.textView.setText(inputText + "m");
                        return;
                    } else {
                        Intrinsics.checkNotNullParameter(inputText, "text");
                        throw null;
                    }
                // A which value outside 0 to 4 ends in a NullPointerException from throw null.
                default:
                    throw null;
            }
        }
    }
}

/*
 * Progress dialog with a transparent style and an optional tip text. The tip given at construction
 * is applied in onCreate once the layout's text view has been found. setTip sets the text and
 * makes it visible, but it does nothing before onCreate because tipView is still null.
 */
package app.ble.progress;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bralatro.HMAI.R;

public final class ProgressTipDialog extends androidx.appcompat.app.AlertDialog {
    public final String tip;
    public TextView tipView;

    public ProgressTipDialog(Context context, String tip) {
        super(context, R.style.TransparentDialog);
        this.tip = tip;
    }

    public final void setTip(String tip) {
        TextView textView = this.tipView;
        if (textView != null) {
            textView.setText(tip);
        }
        textView = this.tipView;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, null);
        this.tipView = view.findViewById(R.id.textView);
        String tip = this.tip;
        if (tip != null) {
            setTip(tip);
        }
        // passes the inflated view to the dialog
        setView(view);
        // setView must come before super.onCreate, which builds the dialog content from the view.
        super.onCreate(savedInstanceState);
    }
}

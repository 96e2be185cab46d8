/*
 * Builds a PopupWindow whose content is a vertical column of plain text rows, one per string in
 * menus and in list order. A tap on a row hands the popup, the row's index and its text to the
 * listener; the popup does not close itself on a tap. Because it is focusable and
 * outside-touchable with a background set, a touch outside closes it.
 */
package app.ble.progress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A drop-down menu: one text row per entry; a tapped row is reported to the listener with its
 * position and text (the listener dismisses the popup).
 */
public class ListPopup extends PopupWindow {

    public interface OnMenuSelectListener {
        void onMenuSelected(PopupWindow popup, int position, String menu);
    }

    public ListPopup(Context context, List<String> menus, OnMenuSelectListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // 12 dp in pixels, for example 36 px at density 3; rows get twice that on the left and
        // right.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.getResources().getDisplayMetrics());
        for (int i = 0; i < menus.size(); i++) {
            // Copied into finals so each row's lambda keeps its own index and text.
            final int position = i;
            final String menu = menus.get(i);
            TextView row = new TextView(context);
            row.setText(menu);
            row.setTextColor(Color.BLACK);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            row.setOnClickListener(v -> listener.onMenuSelected(this, position, menu));
            list.addView(row);
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}

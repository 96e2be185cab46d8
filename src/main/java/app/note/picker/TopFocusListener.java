/*
 * Counterpart of BottomFocusListener for the top field: focusing row 0's top field makes the start
 * of the list the insert point.
 */
package app.note.picker;

import android.view.View;

import app.base.BaseRecyclerAdapter;

import com.bralatro.pf5.model.NodeListItem;

/**
 * Records which field has focus in the adapter's insertPosition.
 */
public final class TopFocusListener implements View.OnFocusChangeListener {
    public final NodeListAdapter adapter;
    public final int position;

    public TopFocusListener(NodeListItem item, NodeListAdapter adapter, int position, BaseRecyclerAdapter.ViewHolder viewHolder, boolean reloadImage) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Row 0 gives 0, before the first node; any other row gives position + 1, as the
            // bottom field does, though the adapter hides the top field on those rows.
            this.adapter.insertPosition = this.position == 0 ? 0 : this.position + 1;
        }
    }
}

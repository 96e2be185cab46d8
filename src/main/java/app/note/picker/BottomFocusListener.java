/*
 * Listens for focus on a node row's bottom field and, when it gains focus, sets the adapter's
 * insertPosition to the slot just after that row.
 */
package app.note.picker;

import android.view.View;

import app.base.BaseRecyclerAdapter;

import com.bralatro.pf5.model.NodeListItem;

public final class BottomFocusListener implements View.OnFocusChangeListener {
    public final int position;
    public final NodeListAdapter adapter;

    public BottomFocusListener(NodeListItem item, NodeListAdapter adapter, int position, BaseRecyclerAdapter.ViewHolder viewHolder, boolean reloadImage) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Row 2 gaining bottom focus gives insertPosition 3; losing focus leaves the value as
            // it was.
            this.adapter.insertPosition = this.position + 1;
        }
    }
}

/*
 * Copies edits from a row's top field into the node's first text and into the adapter's
 * firstItemText, then marks unsaved changes. The adapter shows the top field only on row 0, so in
 * practice this tracks node 0.
 */
package app.note.picker;

import android.text.Editable;
import android.text.TextWatcher;

import app.base.BaseRecyclerAdapter;

import com.bralatro.pf5.model.NodeListItem;

import kotlin.jvm.internal.Intrinsics;

public final class TopTextWatcher implements TextWatcher {
    public final NodeListItem item;
    public final NodeListAdapter adapter;

    public TopTextWatcher(NodeListItem item, NodeListAdapter adapter, int position, BaseRecyclerAdapter.ViewHolder viewHolder, boolean reloadImage) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            // The assignment sets firstItemText and passes the same string to setText.
            this.item.setText(this.adapter.firstItemText = editable.toString());
            this.adapter.notify = true;
            this.adapter.activity.showSaveMode();
            return;
        }
        // A null argument makes the Kotlin null check throw, so the throw below it is never
        // reached.
        Intrinsics.checkNotNullParameter(null, "s");
        throw null;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (charSequence == null) {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence == null) {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
    }
}

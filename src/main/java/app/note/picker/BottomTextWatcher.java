/*
 * Copies edits from a node row's bottom field into that node's second text and tells the adapter
 * and its activity that unsaved changes exist. The adapter creates one per binding and detaches it
 * before the row is bound again.
 */
package app.note.picker;

import android.text.Editable;
import android.text.TextWatcher;

import app.base.BaseRecyclerAdapter;

import com.bralatro.pf5.model.NodeListItem;

import kotlin.jvm.internal.Intrinsics;

public final class BottomTextWatcher implements TextWatcher {
    public final NodeListItem item;
    public final int position;
    public final NodeListAdapter adapter;

    public BottomTextWatcher(NodeListItem item, NodeListAdapter adapter, int position, BaseRecyclerAdapter.ViewHolder viewHolder, boolean reloadImage) {
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            // position is fixed at bind time, so it matches the adapter only until the row is
            // rebound.
            this.item.setText2(editable.toString());
            // Row 0 also refreshes firstItemText from the node's first text, which this watcher
            // does not change, so the adapter's copy stays in step with node 0.
            if (this.position == 0) {
                this.adapter.firstItemText = this.item.getText();
            }
            // notify marks the adapter as changed, and showSaveMode runs on each edit, not just
            // the first.
            this.adapter.notify = true;
            this.adapter.activity.showSaveMode();
            return;
        }
        // A null argument makes the Kotlin null check throw, so the throw after it is never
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

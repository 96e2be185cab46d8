/*
 * Adds or removes one note in the adapter's selection when its check icon is tapped, then redraws
 * every row so each check icon matches the list.
 */
package app.note.picker;

import android.view.View;

import app.base.BaseRecyclerAdapter;

import com.bralatro.pf5.db.objectbox.entity.MapNote;

public final class SelectClickListener implements View.OnClickListener {
    public final MapNote note;
    public final NoteImageAdapter adapter;

    public SelectClickListener(MapNote note, NoteImageAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder) {
        this.note = note;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Membership and removal go by the note's equals method.
        if (this.adapter.selected.contains(this.note)) {
            this.adapter.selected.remove(this.note);
        } else {
            this.adapter.selected.add(this.note);
        }
        this.adapter.notifyDataSetChanged();
    }
}

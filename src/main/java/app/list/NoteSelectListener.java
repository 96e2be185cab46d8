/*
 * Handles a tap on a note row's check icon: the note is removed from the adapter's selectedImages
 * if present and added otherwise, then every row is refreshed so all check icons redraw from the
 * new selection.
 */
package app.list;

import android.view.View;

import app.base.BaseRecyclerAdapter;

import com.bralatro.pf5.db.objectbox.entity.ImageNote;

public final class NoteSelectListener implements View.OnClickListener {
    public final ImageNote note;
    public final ImageListAdapter adapter;

    public NoteSelectListener(ImageNote note, ImageListAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder) {
        this.note = note;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Toggle the selection state of this note
        if (this.adapter.selectedImages.contains(this.note)) {
            this.adapter.selectedImages.remove(this.note);
        } else {
            this.adapter.selectedImages.add(this.note);
        }
        this.adapter.notifyDataSetChanged();
    }
}

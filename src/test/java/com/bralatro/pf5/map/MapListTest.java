/*
 * Walks the map note list through its main actions. It checks the first-run guide's two steps and
 * the new-note cell, which asks for a title and opens the map screen with an unsaved note. It then
 * checks that a stored note appears while the list is shown and opens on tap, and that a selected
 * note is deleted from both the store and the grid. Notes reach MapActivity as a parcelable
 * "EXTRA_DATA" extra.
 */
package com.bralatro.pf5.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.TestDevice;
import com.bralatro.pf5.db.objectbox.entity.MapNote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.db.BoxStoreHolder;
import io.objectbox.Box;

@RunWith(RobolectricTestRunner.class)
public class MapListTest {

    @Test
    public void guideThenCreateOpenAndDeleteMapNotes() {
        new MapScene().connect();
        MapListActivity list = Robolectric.buildActivity(MapListActivity.class).setup().get();
        // Lets the work posted at start, including the guide dialog, run before the dialog is
        // read.
        TestDevice.idle();

        // The guide: the first OK turns to its second step, the second closes it.
        Dialog guide = ShadowDialog.getLatestDialog();
        guide.findViewById(R.id.okBtn).performClick();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.guideIv2).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.guide1Panel).getVisibility());
        guide.findViewById(R.id.okBtn).performClick();
        assertFalse(guide.isShowing());

        // The "new" cell asks for a name and opens the map screen with a new note of that title.
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        // Position 0 is the new-note cell and stored notes follow it, which is why the stored note
        // later sits at position 1.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestDevice.idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt)).setText("Riverside");
        input.findViewById(R.id.alertPositiveBtn).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), started.getComponent().getClassName());
        MapNote fresh = started.getParcelableExtra("EXTRA_DATA");
        assertEquals("Riverside", fresh.getTitle());
        // An id of 0 marks a note that has not yet been put in the store.
        assertEquals(0L, fresh.getId());
        // the new note's map types take their default, the normal map
        assertEquals(1, fresh.getBleMapType());

        // A stored note appears in the grid while it is shown, and a tap opens it.
        Box<MapNote> box = BoxStoreHolder.boxStore.boxFor(MapNote.class);
        box.put(new MapNote(0L, "Harbour", 1_700_000_000_000L, null, null, null, 1, 1, 1));
        TestDevice.idle();
        // Putting a note in the box updates the grid without reopening the screen, giving the
        // new-note cell plus one note.
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.measure(0, 0);
        // The grid is measured and laid out by hand so the row added after setup gets a view
        // holder; without this layout pass, findViewHolderForAdapterPosition(1) could return null.
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestDevice.idle();
        MapNote opened = shadowOf(list).getNextStartedActivity().getParcelableExtra("EXTRA_DATA");
        assertEquals("Harbour", opened.getTitle());

        // Select it and delete: the store and the grid lose it.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkIv).performClick();
        list.findViewById(R.id.rightIv).performClick();
        TestDevice.idle();
        assertEquals(0L, box.query().build().count());
        // The store is empty, but the grid keeps its new-note cell, hence a count of 1 rather than
        // 0.
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}

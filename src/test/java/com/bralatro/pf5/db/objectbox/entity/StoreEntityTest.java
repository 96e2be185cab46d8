package com.bralatro.pf5.db.objectbox.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralatro.pf5.db.objectbox.entity.mark.CrossMark;
import com.bralatro.pf5.db.objectbox.entity.mark.CrossMark_;
import com.bralatro.pf5.db.objectbox.entity.mark.LineMark;
import com.bralatro.pf5.db.objectbox.entity.mark.LineMark_;

import h.a.Box;
import h.a.b;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.android.AndroidScheduler;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.objectbox.reactive.DataSubscriptionList;
import io.objectbox.reactive.SubscriptionBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreEntityTest {

    /** Opens the store the way App.onCreate does. */
    private static BoxStore open() {
        b builder = MyObjectBox.builder();
        builder.a(RuntimeEnvironment.getApplication());
        builder.f = b.a(builder.f);
        builder.b = new File(builder.e, b.a(builder.f));
        return new BoxStore(builder);
    }

    private static long countTitled(BoxStore store, String title) {
        QueryBuilder d = store.a(ImageNote.class).d();
        d.a(ImageNote_.title, title);
        return d.a().b();
    }

    @Test
    public void imageNoteIsPutFoundCountedAndRemoved() {
        BoxStore store = open();
        ImageNote note = new ImageNote(0, "Kitchen", 1700000000123L, "/img.jpg", null, null, Arrays.asList("AA01", "BB02"));
        long id = store.boxFor(ImageNote.class).put(note);
        assertTrue(id > 0);
        assertEquals(id, note.getId());
        assertEquals(1, countTitled(store, "kITCHEN"));
        assertEquals(0, countTitled(store, "Kitchen 2"));

        ImageNote found = store.boxFor(ImageNote.class).query().equal(ImageNote_.id, id).build().findFirst();
        assertEquals("Kitchen", found.getTitle());
        assertEquals(1700000000123L, found.getTimestamp());
        assertEquals("/img.jpg", found.getImagePath());
        assertNull(found.getMarkShotPath());
        assertEquals(Arrays.asList("AA01", "BB02"), found.getBleDataList());

        // a second put of the same note updates its row (TitleInputConfirmListener's rename)
        note.setTitle("Hall");
        h.a.a box = store.a(ImageNote.class);
        assertEquals(id, box.a(note));
        assertEquals(0, countTitled(store, "Kitchen"));

        store.boxFor(ImageNote.class).remove(Collections.singletonList(found));
        assertEquals(0, countTitled(store, "Hall"));
    }

    @Test
    public void marksAreFoundByImageNoteInIndexOrderAndRemovedPerNote() {
        BoxStore store = open();
        store.boxFor(CrossMark.class).put(new CrossMark(0, 7, 0, 0xFFFF0000, "a", 10.5f, 20.25f));
        store.boxFor(LineMark.class).put(new LineMark(0, 7, 1, 0xFF000000, "", 3, 4, 120, 45.5f));
        store.boxFor(CrossMark.class).put(new CrossMark(0, 8, 0, 0, null, 1f, 1f));
        store.boxFor(CrossMark.class).put(new CrossMark(0, 7, 2, 0xFF00FF00, "c", 5f, 6f));

        List<CrossMark> crosses = store.boxFor(CrossMark.class).query().equal(CrossMark_.imageNoteId, 7L).build().find();
        assertEquals(2, crosses.size());
        assertEquals(0, crosses.get(0).getIndex());
        assertEquals(20.25f, crosses.get(0).getDrawDownY(), 0f);
        assertEquals(0xFFFF0000, crosses.get(0).getColor());
        assertEquals(2, crosses.get(1).getIndex());
        LineMark line = store.boxFor(LineMark.class).query().equal(LineMark_.imageNoteId, 7L).build().find().get(0);
        assertEquals(1, line.getIndex());
        assertEquals(120, line.getWidth());
        assertEquals(45.5f, line.getRotation(), 0f);

        // ImageMarkFragment.onPause clears a note's marks before writing them again
        assertEquals(2, store.boxFor(CrossMark.class).query().equal(CrossMark_.imageNoteId, 7L).build().remove());
        assertEquals(1, store.boxFor(CrossMark.class).query().build().count());
    }

    @Test
    public void liveMapNoteQuerySeesLaterPutsUntilCanceled() {
        BoxStore store = open();
        List<List<MapNote>> seen = new ArrayList<>();
        DataSubscriptionList subscriptions = new DataSubscriptionList();
        QueryBuilder builder = store.a(MapNote.class).d();
        builder.a(MapNote_.__ID_PROPERTY);
        SubscriptionBuilder subscription = builder.a().a(subscriptions);
        subscription.a(AndroidScheduler.a());
        subscription.a(new h.a.l.a<List<MapNote>>() {
            @Override
            public void a(List<MapNote> notes) {
                seen.add(notes);
            }
        });
        // delivered through the main thread's queue
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());
        assertTrue(seen.get(0).isEmpty());

        // NewMapNoteDialogListener's note: the map types take their default
        MapNote note = new MapNote(0L, "Trace", 5L, null, null, null, 0, 0, 0, 448, null);
        store.boxFor(MapNote.class).put(note);
        store.boxFor(MapNote.class).put(new MapNote(0L, "Second", 6L, "/shot.png", null, null, 2, 2, 2));
        shadowOf(Looper.getMainLooper()).idle();
        List<MapNote> last = seen.get(seen.size() - 1);
        assertEquals(2, last.size());
        assertEquals("Trace", last.get(0).getTitle());
        assertEquals(1, last.get(0).getBleMapType());
        assertEquals("/shot.png", last.get(1).getShotPath());

        subscriptions.cancel();
        int deliveries = seen.size();
        store.a(MapNote.class).a(new ArrayList<>(last));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(deliveries, seen.size());
        assertEquals(0, store.boxFor(MapNote.class).query().build().count());
    }

    @Test
    public void reopenedStoreHoldsWhatWasPutAndKeepsItsIdSequence() {
        BoxStore store = open();
        // MapActivity gives a new map note an id, then removes its row at once
        MapNote mapNote = new MapNote(0L, "Walk", 1L, null, null, null, 1, 1, 1);
        mapNote.setId(store.boxFor(MapNote.class).put(mapNote));
        Box box = store.boxFor(MapNote.class);
        Cursor cursor = box.c();
        try {
            cursor.deleteEntity(cursor.getId(mapNote));
            box.a(cursor);
        } finally {
            box.c(cursor);
        }
        assertEquals(0, store.boxFor(MapNote.class).query().build().count());
        store.a(Note.class).a(new Note(0L, mapNote.getId(), "[{\"text\":\"x\"}]", 42L));

        BoxStore reopened = open();
        Query<Note> query = reopened.a(Note.class).d().a(Note_.mapNoteId, mapNote.getId()).a();
        assertNull(query.f);
        Note note = (Note) query.a(new h.a.k.b(query));
        assertEquals("[{\"text\":\"x\"}]", note.getNote());
        assertEquals(42L, note.getTimestamp());
        // the removed id is not handed out again
        assertTrue(reopened.boxFor(MapNote.class).put(new MapNote(0L, "Run", 2L, null, null, null, 1, 1, 1)) > mapNote.getId());
        // the note's map note, saved later under its own id, is stored under that id
        reopened.boxFor(MapNote.class).put(mapNote);
        assertEquals("Walk", reopened.boxFor(MapNote.class).query().equal(MapNote_.id, mapNote.getId()).build().findFirst().getTitle());
    }
}

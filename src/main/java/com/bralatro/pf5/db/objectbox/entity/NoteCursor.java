/*
 * Writes Note objects into the store for ObjectBox. put copies the note text and the two long
 * fields into one native collect313311 call, using property ids taken from Note_, then stores the
 * returned id back on the object. Factory is the CursorFactory that Note_ hands to the store.
 */
package com.bralatro.pf5.db.objectbox.entity;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class NoteCursor extends Cursor<Note> {
    /**
     * Property ids are read from Note_ rather than repeated, so they stay equal to the ids 2, 3
     * and 4 given in MyObjectBox.getModel.
     */
    public static final Note_.NoteIdGetter ID_GETTER = Note_.__ID_GETTER;
    public static final int __ID_mapNoteId = Note_.mapNoteId.id;
    public static final int __ID_note = Note_.note.id;
    public static final int __ID_timestamp = Note_.timestamp.id;

    public NoteCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, Note_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Note note) {
        return ID_GETTER.getId(note);
    }

    @Override
    public long put(Note note) {
        String note2 = note.getNote();
        // A null text is sent with property id 0 instead of __ID_note, leaving that string slot
        // unused; the Note constructor and setter refuse null, but the public field can still be
        // null.
        int i = note2 != null ? __ID_note : 0;
        long collect313311 = Cursor.collect313311(this.cursor, note.getId(), 3, i, note2, 0, null, 0, null, 0, null, __ID_mapNoteId, note.getMapNoteId(), __ID_timestamp, note.getTimestamp(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // The id returned by the native call is written back, so the caller's Note carries its
        // stored id after put.
        note.setId(collect313311);
        return collect313311;
    }

    public static final class Factory implements CursorFactory<Note> {
        @Override
        public Cursor<Note> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new NoteCursor(transaction, cursorHandle, boxStore);
        }
    }
}

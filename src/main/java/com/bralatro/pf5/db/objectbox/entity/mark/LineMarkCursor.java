/*
 * Writes LineMark objects into an ObjectBox store. The Factory builds a cursor for a transaction
 * and native handle, and put maps each getter to a property id taken from LineMark_, then writes
 * the assigned id back into the entity.
 */
package com.bralatro.pf5.db.objectbox.entity.mark;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class LineMarkCursor extends Cursor<LineMark> {
    public static final LineMark_.LineMarkIdGetter ID_GETTER = LineMark_.__ID_GETTER;
    public static final int __ID_imageNoteId = LineMark_.imageNoteId.id;
    public static final int __ID_index = LineMark_.index.id;
    public static final int __ID_color = LineMark_.color.id;
    public static final int __ID_text = LineMark_.text.id;
    public static final int __ID_leftMargin = LineMark_.leftMargin.id;
    public static final int __ID_topMargin = LineMark_.topMargin.id;
    public static final int __ID_width = LineMark_.width.id;
    public static final int __ID_rotation = LineMark_.rotation.id;

    public LineMarkCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, LineMark_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LineMark entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(LineMark entity) {
        String text = entity.getText();
        // A property id of 0 makes the collector skip the slot, so a null text is not written.
        int __id6 = text != null ? __ID_text : 0;
        // Every field fits in one collect313311 call: one string slot, three long slots, three int
        // slots and one float slot. Flag 3 therefore starts and completes the record at once, and
        // for id 0 the store assigns a new id.
        long __id2 = Cursor.collect313311(this.cursor, entity.getId(), 3, __id6, text, 0, null, 0, null, 0, null, __ID_imageNoteId, entity.getImageNoteId(), __ID_index, entity.getIndex(), __ID_color, entity.getColor(), __ID_leftMargin, entity.getLeftMargin(), __ID_topMargin, entity.getTopMargin(), __ID_width, entity.getWidth(), __ID_rotation, entity.getRotation(), 0, 0);
        entity.setId(__id2);
        return __id2;
    }

    public static final class Factory implements CursorFactory<LineMark> {
        @Override
        public Cursor<LineMark> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new LineMarkCursor(transaction, cursorHandle, boxStore);
        }
    }
}

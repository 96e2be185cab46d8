/*
 * Writes CrossMark objects into an ObjectBox store. The Factory creates a cursor for a given
 * transaction and native handle, and put copies each field into the record under a property id
 * taken from CrossMark_. The assigned id is then written back into the entity.
 */
package com.bralatro.pf5.db.objectbox.entity.mark;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CrossMarkCursor extends Cursor<CrossMark> {
    public static final CrossMark_.CrossMarkIdGetter ID_GETTER = CrossMark_.__ID_GETTER;
    public static final int __ID_imageNoteId = CrossMark_.imageNoteId.id;
    public static final int __ID_index = CrossMark_.index.id;
    public static final int __ID_color = CrossMark_.color.id;
    public static final int __ID_text = CrossMark_.text.id;
    public static final int __ID_drawDownX = CrossMark_.drawDownX.id;
    public static final int __ID_drawDownY = CrossMark_.drawDownY.id;

    public CrossMarkCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, CrossMark_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CrossMark crossMark) {
        return ID_GETTER.getId(crossMark);
    }

    @Override
    public final long put(CrossMark entity) {
        String text = entity.getText();
        // A property id of 0 makes the collector skip that slot, so a null text is left out rather
        // than written.
        int __id5 = text != null ? __ID_text : 0;
        // Each collect313311 call has only one float slot, so the record takes two calls. This
        // first call (flag 1, key 0) starts the record with text, imageNoteId, index, color and
        // drawDownX.
        collect313311(this.cursor, 0, 1, __id5, text, 0, null, 0, null, 0, null, __ID_imageNoteId, entity.getImageNoteId(), __ID_index, entity.getIndex(), __ID_color, entity.getColor(), 0, 0, 0, 0, 0, 0, __ID_drawDownX, entity.getDrawDownX(), 0, 0);
        // Flag 2 completes the record under the entity's id. When that id is 0, the store picks a
        // new one, which is returned here.
        long __id3 = collect313311(this.cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_drawDownY, entity.getDrawDownY(), 0, 0);
        entity.setId(__id3);
        return __id3;
    }

    public static final class Factory implements CursorFactory<CrossMark> {
        @Override
        public Cursor<CrossMark> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new CrossMarkCursor(transaction, cursorHandle, boxStore);
        }
    }
}

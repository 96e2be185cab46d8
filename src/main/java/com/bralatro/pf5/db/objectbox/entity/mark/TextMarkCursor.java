/*
 * Writes TextMark objects into an ObjectBox store. The Factory builds a cursor for a transaction
 * and native handle, and put copies each field under a property id from TextMark_, then stores the
 * assigned id back in the entity.
 */
package com.bralatro.pf5.db.objectbox.entity.mark;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TextMarkCursor extends Cursor<TextMark> {
    public static final TextMark_.TextMarkIdGetter ID_GETTER = TextMark_.__ID_GETTER;
    public static final int __ID_imageNoteId = TextMark_.imageNoteId.id;
    public static final int __ID_index = TextMark_.index.id;
    public static final int __ID_text = TextMark_.text.id;
    public static final int __ID_drawDownX = TextMark_.drawDownX.id;
    public static final int __ID_drawDownY = TextMark_.drawDownY.id;

    public TextMarkCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, TextMark_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TextMark textMark) {
        return ID_GETTER.getId(textMark);
    }

    @Override
    public final long put(TextMark textMark) {
        String text = textMark.getText();
        // A property id of 0 makes the collector skip the slot, so a null text is left out.
        int __id5 = text != null ? __ID_text : 0;
        // Each collect313311 call holds one float, so the record takes two calls. This first one
        // (flag 1, key 0) starts it with text, imageNoteId, index and drawDownX.
        collect313311(this.cursor, 0, 1, __id5, text, 0, null, 0, null, 0, null, __ID_imageNoteId, textMark.getImageNoteId(), __ID_index, textMark.getIndex(), 0, 0, 0, 0, 0, 0, 0, 0, __ID_drawDownX, textMark.getDrawDownX(), 0, 0);
        // Flag 2 completes the record under the entity's id; for id 0 the store assigns one, which
        // is returned.
        long __id3 = collect313311(this.cursor, textMark.getId(), 2, 0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_drawDownY, textMark.getDrawDownY(), 0, 0);
        textMark.setId(__id3);
        return __id3;
    }

    public static final class Factory implements CursorFactory<TextMark> {
        @Override
        public Cursor<TextMark> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new TextMarkCursor(transaction, cursorHandle, boxStore);
        }
    }
}

/*
 * Holds one cross mark as an ObjectBox entity: the owning image note's id, an index, an int color,
 * text and the drawDownX/drawDownY coordinates. CrossMarkCursor writes these fields through the
 * getters, and CrossMark_ describes them to the store as properties. The default-argument
 * constructor fills omitted values with zero or Color.BLACK.
 */
package com.bralatro.pf5.db.objectbox.entity.mark;

import android.graphics.Color;

import io.objectbox.annotation.Entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Entity
public final class CrossMark extends BaseMark {
    /**
     * Zero while the object is unsaved; CrossMarkCursor.put replaces it with the id the store
     * returns, so a later put updates the same record.
     */
    public long id;
    public long imageNoteId;
    /**
     * Hides BaseMark.index. super(0) leaves the inherited field at 0, and the overridden
     * getIndex/setIndex, which the cursor calls, work on this field instead.
     */
    public int index;
    public int color;
    public String text;
    public float drawDownX;
    public float drawDownY;

    public CrossMark(long id, long imageNoteId, int index, int color, String text, float drawDownX, float drawDownY) {
        super(0);
        this.id = id;
        this.imageNoteId = imageNoteId;
        this.index = index;
        this.color = color;
        this.text = text;
        this.drawDownX = drawDownX;
        this.drawDownY = drawDownY;
    }

    // Kotlin default-argument constructor: each set bit in defaultsMask selects the default of that parameter
    public CrossMark(long id, long imageNoteId, int index, int color, String text, float drawDownX, float drawDownY,
            int defaultsMask, DefaultConstructorMarker marker) {
        // Example: defaultsMask 0x48 has bits 0x08 and 0x40 set, so color becomes Color.BLACK and
        // drawDownY becomes 0, while id, imageNoteId, index and drawDownX pass through unchanged.
        this((defaultsMask & 1) != 0 ? 0L : id, (defaultsMask & 2) != 0 ? 0L : imageNoteId,
                (defaultsMask & 4) != 0 ? 0 : index, (defaultsMask & 8) != 0 ? Color.BLACK : color, text,
                (defaultsMask & 0x20) != 0 ? 0.0F : drawDownX, (defaultsMask & 0x40) != 0 ? 0.0F : drawDownY);
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }

    public final void setImageNoteId(long imageNoteId) {
        this.imageNoteId = imageNoteId;
    }

    public final long getImageNoteId() {
        return this.imageNoteId;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }

    public final void setDrawDownX(float drawDownX) {
        this.drawDownX = drawDownX;
    }

    public final float getDrawDownX() {
        return this.drawDownX;
    }

    public final void setDrawDownY(float drawDownY) {
        this.drawDownY = drawDownY;
    }

    public final float getDrawDownY() {
        return this.drawDownY;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}

/*
 * Holds one text mark as an ObjectBox entity: the owning image note id, an index, text and the
 * drawDownX/drawDownY coordinates, with no color field. TextMarkCursor writes these through the
 * getters, and TextMark_ lists them as store properties.
 */
package com.bralatro.pf5.db.objectbox.entity.mark;

import io.objectbox.annotation.Entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Entity
public final class TextMark extends BaseMark {

    /**
     * Zero while unsaved; TextMarkCursor.put writes back the id the store assigns.
     */
    public long id;
    public long imageNoteId;
    /**
     * Hides BaseMark.index, which super(0) leaves at 0; the overridden getIndex/setIndex read and
     * write this field.
     */
    public int index;
    public String text;
    public float drawDownX;
    public float drawDownY;

    public final String getText() {
        return this.text;
    }

    public final void setText(String newText) {
        text = newText;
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

    public TextMark() {
        // Mask 63 is 0x3F, with all six bits set, so every argument passed here is replaced by its
        // default: both ids 0, index 0, text "" and both coordinates 0.
        this(0, 0, 0, "", 0, 0, 63, null);
    }

    public TextMark(long id, long imageNoteId, int index, String text, float drawDownX, float drawDownY) {
        super(0);
        this.id = id;
        this.imageNoteId = imageNoteId;
        this.index = index;
        this.text = text;
        this.drawDownX = drawDownX;
        this.drawDownY = drawDownY;
    }

    // Kotlin default-argument constructor: each set bit in defaultsMask selects the default of that parameter
    public TextMark(long id, long imageNoteId, int index, String text, float drawDownX, float drawDownY,
            int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 0x08 keeps every value except text, which becomes "".
        this((defaultsMask & 1) != 0 ? 0L : id, (defaultsMask & 2) != 0 ? 0L : imageNoteId,
                (defaultsMask & 4) != 0 ? 0 : index, (defaultsMask & 8) != 0 ? "" : text,
                (defaultsMask & 0x10) != 0 ? 0.0F : drawDownX, (defaultsMask & 0x20) != 0 ? 0.0F : drawDownY);
    }
}

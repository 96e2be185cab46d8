/*
 * Holds one line mark as an ObjectBox entity: the owning image note id, an index, an int color,
 * text, left and top margins, a width and a rotation. LineMarkCursor writes these through the
 * getters in a single call, and LineMark_ lists them as store properties. The no-argument and
 * default-argument constructors fill omitted values with zero, an empty string or Color.BLACK.
 */
package com.bralatro.pf5.db.objectbox.entity.mark;

import android.graphics.Color;

import io.objectbox.annotation.Entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 线标签实体类
 */
@Entity
public final class LineMark extends BaseMark {
    /**
     * Zero while unsaved; LineMarkCursor.put writes back the id the store assigns.
     */
    public long id;
    public long imageNoteId;
    /**
     * Hides BaseMark.index, which super(0) leaves at 0; the overridden getIndex/setIndex use this
     * field.
     */
    public int index;
    public int color;
    public String text;
    /**
     * Margins and width are ints, while the other marks store their position as float
     * drawDownX/drawDownY.
     */
    public int leftMargin;
    public int topMargin;
    //线标签的宽度
    public int width;
    //旋转的角度。
    public float rotation;

    public LineMark(long id, long imageNoteId, int index, int color, String text, int leftMargin, int topMargin, int width, float rotation) {
        super(0);
        this.id = id;
        this.imageNoteId = imageNoteId;
        this.index = index;
        this.color = color;
        this.text = text;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.width = width;
        this.rotation = rotation;
    }

    // Kotlin default-argument constructor: each set bit in defaultsMask selects the default of that parameter
    public LineMark(long id, long imageNoteId, int index, int color, String text, int leftMargin, int topMargin,
            int width, float rotation, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: defaultsMask 0x180 has bits 0x80 and 0x100 set, so width and rotation become 0
        // and the other seven arguments pass through. A mask of 0x1FF replaces all nine arguments
        // and gives the same object as the no-argument constructor.
        this((defaultsMask & 1) != 0 ? 0L : id, (defaultsMask & 2) != 0 ? 0L : imageNoteId,
                (defaultsMask & 4) != 0 ? 0 : index, (defaultsMask & 8) != 0 ? Color.BLACK : color,
                (defaultsMask & 0x10) != 0 ? "" : text, (defaultsMask & 0x20) != 0 ? 0 : leftMargin,
                (defaultsMask & 0x40) != 0 ? 0 : topMargin, (defaultsMask & 0x80) != 0 ? 0 : width,
                (defaultsMask & 0x100) != 0 ? 0.0F : rotation);
    }

    public LineMark() {
        // Builds an unsaved mark: id 0, black, empty text and zero margins, width and rotation.
        this(0, 0, 0, Color.BLACK, "", 0, 0, 0, 0f);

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


    public final void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public final int getLeftMargin() {
        return this.leftMargin;
    }

    public final void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public final int getTopMargin() {
        return this.topMargin;
    }


    public final void setText(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getWidth() {
        return width;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final float getRotation() {
        return rotation;
    }
}

package com.bralatro.pf5.db.objectbox.entity.mark;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Shared base of the mark entities. Each subclass declares its own index field that hides this one
 * and overrides the accessors, so BaseMark.index stays at whatever the constructor set.
 */
public class BaseMark {
    public int index;

    public BaseMark(int index) {
        this.index = index;
    }

    public BaseMark() {
        this(0);
    }

    // Kotlin default-argument constructor: a set bit 0 in defaultsMask selects the default index
    public BaseMark(int index, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 0 : index);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

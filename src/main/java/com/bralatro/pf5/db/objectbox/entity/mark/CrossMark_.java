/*
 * Describes the CrossMark entity to ObjectBox: its entity id and name, one Property per stored
 * field with an ordinal, property id and Java type, which property is the id, and the factory and
 * id getter the store uses to create cursors and read ids. CrossMarkCursor copies the property ids
 * from here, so these numbers decide which column each value is written to.
 */
package com.bralatro.pf5.db.objectbox.entity.mark;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CrossMark_ implements EntityInfo<CrossMark> {
    public static final String __DB_NAME = "CrossMark";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "CrossMark";
    public static final Class<CrossMark> __ENTITY_CLASS = CrossMark.class;
    public static final CursorFactory<CrossMark> __CURSOR_FACTORY = new CrossMarkCursor.Factory();
    public static final CrossMark_.CrossMarkIdGetter __ID_GETTER = new CrossMark_.CrossMarkIdGetter();
    /**
     * Declared before the static block, so each Property below receives a non-null entity; placed
     * after the block, it would still be null when they are built.
     */
    public static final CrossMark_ __INSTANCE = new CrossMark_();
    public static final Property<CrossMark> id;
    public static final Property<CrossMark> imageNoteId;
    public static final Property<CrossMark> index;
    public static final Property<CrossMark> color;
    public static final Property<CrossMark> text;
    public static final Property<CrossMark> drawDownX;
    public static final Property<CrossMark> drawDownY;
    public static final Property<CrossMark>[] __ALL_PROPERTIES;
    public static final Property<CrossMark> __ID_PROPERTY;

    static {
        // Arguments are the entity, the ordinal (0–6, its position in __ALL_PROPERTIES), the
        // property id (1–7) and the Java type; the extra arguments mark this one as the id
        // property.
        id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        imageNoteId = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "imageNoteId");
        index = new Property<>(__INSTANCE, 2, 3, Integer.TYPE, "index");
        color = new Property<>(__INSTANCE, 3, 4, Integer.TYPE, "color");
        text = new Property<>(__INSTANCE, 4, 5, String.class, "text");
        drawDownX = new Property<>(__INSTANCE, 5, 6, Float.TYPE, "drawDownX");
        drawDownY = new Property<>(__INSTANCE, 6, 7, Float.TYPE, "drawDownY");
        // Array order follows the ordinals above, so __ALL_PROPERTIES[n] has ordinal n.
        __ALL_PROPERTIES = new Property[]{id, imageNoteId, index, color, text, drawDownX, drawDownY};
        __ID_PROPERTY = id;
    }

    public String getEntityName() {
        return "CrossMark";
    }

    public int getEntityId() {
        // Returns the same value as __ENTITY_ID; getEntityName and getDbName likewise repeat the
        // string constants.
        return 3;
    }

    public Class<CrossMark> getEntityClass() {
        return CrossMark.class;
    }

    public String getDbName() {
        return "CrossMark";
    }

    public Property<CrossMark>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<CrossMark> getIdProperty() {
        return __ID_PROPERTY;
    }

    public CursorFactory<CrossMark> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public IdGetter<CrossMark> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class CrossMarkIdGetter implements IdGetter<CrossMark> {
        /**
         * CrossMarkCursor.getId reads ids through this, via CrossMark.getId.
         */
        public long getId(CrossMark crossMark) {
            return crossMark.getId();
        }
    }
}

/*
 * Describes the LineMark entity to ObjectBox: entity id 4, its name, one Property per stored field
 * with an ordinal, property id and Java type, which property is the id, and the factory and id
 * getter the store uses. LineMarkCursor copies the property ids from here, so each number decides
 * which column a value lands in when a record is written.
 */
package com.bralatro.pf5.db.objectbox.entity.mark;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class LineMark_ implements EntityInfo<LineMark> {
    public static final String __DB_NAME = "LineMark";
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "LineMark";
    public static final Class<LineMark> __ENTITY_CLASS = LineMark.class;
    public static final CursorFactory<LineMark> __CURSOR_FACTORY = new LineMarkCursor.Factory();
    public static final LineMark_.LineMarkIdGetter __ID_GETTER = new LineMark_.LineMarkIdGetter();
    /**
     * Declared before the static block, so every Property below gets a non-null entity; placed
     * after the block, it would still be null when they are built.
     */
    public static final LineMark_ __INSTANCE = new LineMark_();
    public static final Property<LineMark> id;
    public static final Property<LineMark> imageNoteId;
    public static final Property<LineMark> index;
    public static final Property<LineMark> color;
    public static final Property<LineMark> text;
    public static final Property<LineMark> leftMargin;
    public static final Property<LineMark> topMargin;
    public static final Property<LineMark> width;
    public static final Property<LineMark> rotation;
    public static final Property<LineMark>[] __ALL_PROPERTIES;
    public static final Property<LineMark> __ID_PROPERTY;

    static {
        // Arguments are the entity, the ordinal (0–8, its position in __ALL_PROPERTIES), the
        // property id (1–9) and the Java type; the extra arguments flag this as the id property.
        id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        imageNoteId = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "imageNoteId");
        index = new Property<>(__INSTANCE, 2, 3, Integer.TYPE, "index");
        color = new Property<>(__INSTANCE, 3, 4, Integer.TYPE, "color");
        text = new Property<>(__INSTANCE, 4, 5, String.class, "text");
        leftMargin = new Property<>(__INSTANCE, 5, 6, Integer.TYPE, "leftMargin");
        topMargin = new Property<>(__INSTANCE, 6, 7, Integer.TYPE, "topMargin");
        width = new Property<>(__INSTANCE, 7, 8, Integer.TYPE, "width");
        rotation = new Property<>(__INSTANCE, 8, 9, Float.TYPE, "rotation");
        // Order follows the ordinals above, so __ALL_PROPERTIES[n] has ordinal n.
        __ALL_PROPERTIES = new Property[]{id, imageNoteId, index, color, text, leftMargin, topMargin, width, rotation};
        __ID_PROPERTY = id;
    }

    public String getEntityName() {
        return "LineMark";
    }

    public int getEntityId() {
        // Returns the same value as __ENTITY_ID; the name getters likewise repeat the string
        // constants.
        return 4;
    }

    public Class<LineMark> getEntityClass() {
        return LineMark.class;
    }

    public String getDbName() {
        return "LineMark";
    }

    public Property<LineMark>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<LineMark> getIdProperty() {
        return __ID_PROPERTY;
    }

    public CursorFactory<LineMark> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public IdGetter<LineMark> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class LineMarkIdGetter implements IdGetter<LineMark> {
        /**
         * LineMarkCursor.getId reads ids through this getter.
         */
        public long getId(LineMark lineMark) {
            return lineMark.getId();
        }
    }
}

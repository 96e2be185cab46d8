/*
 * Describes the TextMark entity to ObjectBox: entity id 5, its name, one Property per stored field
 * with an ordinal, property id and Java type, the id property, and the factory and id getter the
 * store uses. TextMarkCursor copies the property ids from here when writing records.
 */
package com.bralatro.pf5.db.objectbox.entity.mark;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TextMark_ implements EntityInfo<TextMark> {
    public static final String __DB_NAME = "TextMark";
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "TextMark";
    public static final Class<TextMark> __ENTITY_CLASS = TextMark.class;
    public static final CursorFactory<TextMark> __CURSOR_FACTORY = new TextMarkCursor.Factory();
    public static final TextMark_.TextMarkIdGetter __ID_GETTER = new TextMark_.TextMarkIdGetter();
    /**
     * Declared before the static block, so the Property objects below receive a non-null entity.
     */
    public static final TextMark_ __INSTANCE = new TextMark_();
    public static final Property<TextMark> id;
    public static final Property<TextMark> imageNoteId;
    public static final Property<TextMark> index;
    public static final Property<TextMark> text;
    public static final Property<TextMark> drawDownX;
    public static final Property<TextMark> drawDownY;
    public static final Property<TextMark>[] __ALL_PROPERTIES;
    public static final Property<TextMark> __ID_PROPERTY;

    static {
        // Arguments are the entity, the ordinal (0–5), the property id (1–6) and the Java type.
        // Property ids count per entity, so text here has id 4 while in CrossMark_ and LineMark_
        // it has id 5.
        id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        imageNoteId = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "imageNoteId");
        index = new Property<>(__INSTANCE, 2, 3, Integer.TYPE, "index");
        text = new Property<>(__INSTANCE, 3, 4, String.class, "text");
        drawDownX = new Property<>(__INSTANCE, 4, 5, Float.TYPE, "drawDownX");
        drawDownY = new Property<>(__INSTANCE, 5, 6, Float.TYPE, "drawDownY");
        // Order follows the ordinals, so __ALL_PROPERTIES[n] has ordinal n.
        __ALL_PROPERTIES = new Property[]{id, imageNoteId, index, text, drawDownX, drawDownY};
        __ID_PROPERTY = id;
    }

    public String getEntityName() {
        return "TextMark";
    }

    public int getEntityId() {
        // Returns the same value as __ENTITY_ID; the name getters repeat the string constants.
        return 5;
    }

    public Class<TextMark> getEntityClass() {
        return TextMark.class;
    }

    public String getDbName() {
        return "TextMark";
    }

    public Property<TextMark>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<TextMark> getIdProperty() {
        return __ID_PROPERTY;
    }

    public CursorFactory<TextMark> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public IdGetter<TextMark> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class TextMarkIdGetter implements IdGetter<TextMark> {
        @Override
        public long getId(TextMark textMark) {
            // TextMarkCursor.getId reads ids through this getter.
            return textMark.getId();
        }
    }
}

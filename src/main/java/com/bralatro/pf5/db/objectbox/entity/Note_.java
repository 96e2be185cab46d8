/*
 * Describes Note to ObjectBox: database name, entity id 6, the four Property descriptors, and the
 * cursor factory and id getter used for reading and writing. MyObjectBox.builder registers its
 * singleton, and NoteCursor reads its property ids. The ids here must therefore equal those in
 * MyObjectBox.getModel.
 */
package com.bralatro.pf5.db.objectbox.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Note_ implements EntityInfo<Note> {
    public static final String __DB_NAME = "Note";
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "Note";
    public static final Class<Note> __ENTITY_CLASS = Note.class;
    public static final CursorFactory<Note> __CURSOR_FACTORY = new NoteCursor.Factory();
    public static final NoteIdGetter __ID_GETTER = new NoteIdGetter();
    /**
     * __INSTANCE is created before the Property fields because each is constructed with it; static
     * fields initialise top to bottom, so moving it lower would pass null.
     */
    public static final Note_ __INSTANCE = new Note_();
    /**
     * Arguments run: owner, position in __ALL_PROPERTIES (0 to 3), model property id (1 to 4),
     * Java type and name; the extra true and name go only to id, which is also __ID_PROPERTY.
     */
    public static final Property<Note> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<Note> mapNoteId = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "mapNoteId");
    public static final Property<Note> note = new Property<>(__INSTANCE, 2, 3, String.class, "note");
    public static final Property<Note> timestamp = new Property<>(__INSTANCE, 3, 4, Long.TYPE, "timestamp");
    public static final Property<Note>[] __ALL_PROPERTIES = new Property[]{id, mapNoteId, note, timestamp};
    public static final Property<Note> __ID_PROPERTY = id;

    @Override
    public Property<Note>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<Note> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Note> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<Note> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<Note> getIdProperty() {
        return __ID_PROPERTY;
    }

    public static final class NoteIdGetter implements IdGetter<Note> {
        public long getId(Note xObject) {
            // Reads through getId, the same value NoteCursor.put sets after storing.
            return xObject.getId();
        }
    }
}

/*
 * Describes the MapNote entity to ObjectBox: database name, entity id 2, Java class, its nine
 * properties, and how to read an object's id and build a cursor. MapNoteCursor reads its property
 * ids from the static Property fields here and its getter from __ID_GETTER. The EntityInfo methods
 * return these same static values to the store.
 */
package com.bralatro.pf5.db.objectbox.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MapNote_ 
	implements EntityInfo<MapNote> {

    public static final String __DB_NAME = "MapNote";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "MapNote";
    public static final Class<MapNote> __ENTITY_CLASS = MapNote.class;
    public static final CursorFactory<MapNote> __CURSOR_FACTORY = new MapNoteCursor.Factory();
    
		public static final MapNoteIdGetter __ID_GETTER = new MapNoteIdGetter();


	/**
	 * This must be initialised before the Property fields below, which each pass __INSTANCE to
	 * their constructor. Static initialisation runs in textual order, so a later position would
	 * hand them null.
	 */
	public final static MapNote_ __INSTANCE = new MapNote_();

	/**
	 * The arguments are ordinal, property id, type and name; the extra true marks this as the id
	 * property. The ids 1 to 9 defined here are the ones MapNoteCursor sends to collect.
	 */
	public final static Property<MapNote> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
	
	public final static Property<MapNote> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");
	
	public final static Property<MapNote> timestamp = new Property<>(__INSTANCE, 2, 3, long.class, "timestamp");
	
	public final static Property<MapNote> shotPath = new Property<>(__INSTANCE, 3, 4, String.class, "shotPath");
	
	public final static Property<MapNote> traceData = new Property<>(__INSTANCE, 4, 5, String.class, "traceData");
	
	public final static Property<MapNote> bleData = new Property<>(__INSTANCE, 5, 6, String.class, "bleData");
	
	/**
	 * These three int properties have ordinals 6 to 8 and ids 7 to 9. MapNoteCursor passes their
	 * ids in its second collect call.
	 */
	public final static Property<MapNote> traceRecordMapType = new Property<>(__INSTANCE, 6, 7, int.class, "traceRecordMapType");
	
	public final static Property<MapNote> bleMapType = new Property<>(__INSTANCE, 7, 8, int.class, "bleMapType");

	public final static Property<MapNote> traceMapType = new Property<>(__INSTANCE, 8, 9, int.class, "traceMapType");

	/**
	 * The array order matches the ordinals 0 to 8 given to each Property above.
	 */
	@SuppressWarnings("unchecked")
	public final static Property<MapNote>[] __ALL_PROPERTIES = new Property[]{
		id,
		title,
		timestamp,
		shotPath,
		traceData,
		bleData,
		traceRecordMapType,
		bleMapType,
		traceMapType
	};
	
	public final static Property<MapNote> __ID_PROPERTY = id;

	@Override
	public String getDbName() {
		// Returns the same literal as __DB_NAME; the two must change together.
		return "MapNote";
	}

	@Override
	public int getEntityId() {
		// Returns the same value as __ENTITY_ID; the two must change together.
		return 2;
	}

	@Override
	public String getEntityName() {
		return "MapNote";
	}

	@Override
	public Class<MapNote> getEntityClass() {
		return __ENTITY_CLASS;
	}
	

	@Override
	public Property<MapNote>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public Property<MapNote> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter<MapNote> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<MapNote> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

    public static final class MapNoteIdGetter implements IdGetter<MapNote> {

        @Override
        public long getId(MapNote object) {
            // Returns the field through its getter. put sends this to the store, where 0 requests
            // a new id.
            return object.getId();
        }
    }
}

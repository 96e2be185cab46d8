/*
 * Describes the ImageNote entity to ObjectBox: database name, entity id 1, Java class, its seven
 * properties, and how to read an object's id and build a cursor. ImageNoteCursor reads its
 * property ids from the static Property fields here and its id getter from __ID_GETTER. The
 * EntityInfo methods return these same static values to the store.
 */
package com.bralatro.pf5.db.objectbox.entity;

import com.bralatro.pf5.db.objectbox.converters.StringListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class ImageNote_ 
	implements EntityInfo<ImageNote> {

    public static final String __DB_NAME = "ImageNote";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "ImageNote";
    public static final Class<ImageNote> __ENTITY_CLASS = ImageNote.class;
    public static final CursorFactory<ImageNote> __CURSOR_FACTORY = new ImageNoteCursor.Factory();
    
		public static final ImageNoteIdGetter __ID_GETTER = new ImageNoteIdGetter();


	/**
	 * This must be initialised before the Property fields below, because each passes __INSTANCE to
	 * its constructor. Static fields initialise in textual order, so moving this line lower would
	 * hand them null.
	 */
	public final static ImageNote_ __INSTANCE = new ImageNote_();

	/**
	 * The arguments are ordinal, property id, type and name; the extra true marks this as the id
	 * property. The ids 1 to 7 assigned here are the values ImageNoteCursor.put passes to collect.
	 */
	public final static Property<ImageNote> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
	
	public final static Property<ImageNote> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");
	
	public final static Property<ImageNote> timestamp = new Property<>(__INSTANCE, 2, 3, long.class, "timestamp");
	
	public final static Property<ImageNote> imagePath = new Property<>(__INSTANCE, 3, 4, String.class, "imagePath");
	
	public final static Property<ImageNote> imageDisplayMatrix = new Property<>(__INSTANCE, 4, 5, String.class, "imageDisplayMatrix");
	
	public final static Property<ImageNote> markShotPath = new Property<>(__INSTANCE, 5, 6, String.class, "markShotPath");
	
	/**
	 * The stored type is String.class, and StringListConverter and List.class are named. The
	 * column therefore holds one string while the entity field is a List<String>.
	 */
	public final static Property<ImageNote> bleDataList = new Property<>(__INSTANCE, 6, 7, String.class, "bleDataList",false, "bleDataList", StringListConverter.class, List.class);

	/**
	 * The array order matches the ordinals 0 to 6 given to each Property above.
	 */
	@SuppressWarnings("unchecked")
	public final static Property<ImageNote>[] __ALL_PROPERTIES = new Property[]{
		id,
		title,
		timestamp,
		imagePath,
		imageDisplayMatrix,
		markShotPath,
		bleDataList
	};
	
	public final static Property<ImageNote> __ID_PROPERTY = id;

	@Override
	public String getDbName() {
		// Returns the same literal as __DB_NAME; the two must change together.
		return "ImageNote";
	}

	@Override
	public int getEntityId() {
		// Returns the same value as __ENTITY_ID; the two must change together.
		return 1;
	}

	@Override
	public String getEntityName() {
		return "ImageNote";
	}

	@Override
	public Class<ImageNote> getEntityClass() {
		return __ENTITY_CLASS;
	}
	

	@Override
	public Property<ImageNote>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public Property<ImageNote> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter<ImageNote> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<ImageNote> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

    public static final class ImageNoteIdGetter implements IdGetter<ImageNote> {

        @Override
        public long getId(ImageNote object) {
            // Returns the field through its getter. put sends this value to the store, where 0
            // requests a new id.
            return object.getId();
        }
    }
}

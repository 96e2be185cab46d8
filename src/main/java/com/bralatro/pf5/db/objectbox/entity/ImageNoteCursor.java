/*
 * Writes ImageNote objects into ObjectBox through a native cursor. The store gets the Factory from
 * ImageNote_ and builds one cursor per transaction. put splits an entity across two native collect
 * calls. The first carries the four nullable strings; the second carries the converted BLE list,
 * the timestamp and the current id. The id returned by the second call is written back onto the
 * entity.
 */
package com.bralatro.pf5.db.objectbox.entity;

import com.bralatro.pf5.db.objectbox.converters.StringListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor that writes the properties of an {@link ImageNote} to the database.
 */
public final class ImageNoteCursor extends Cursor<ImageNote> {

    /**
     * Each cursor has its own converter. It turns the BLE string list into the single String value
     * that native code stores.
     */
    public final StringListConverter bleDataListConverter = new StringListConverter();

    public static final class Factory implements CursorFactory<ImageNote> {
        @Override
        public Cursor<ImageNote> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ImageNoteCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shared getter from ImageNote_; it simply returns ImageNote.getId().
     */
    public static final ImageNote_.ImageNoteIdGetter ID_GETTER = ImageNote_.__ID_GETTER;

      /**
       * Property ids copied from ImageNote_ (title 2 through bleDataList 7). collect pairs each
       * value with one of these ids so native code knows which column it belongs to.
       */
      public static final int __ID_title = ImageNote_.title.id;
      public static final int __ID_timestamp = ImageNote_.timestamp.id;
      public static final int __ID_imagePath = ImageNote_.imagePath.id;
      public static final int __ID_imageDisplayMatrix = ImageNote_.imageDisplayMatrix.id;
      public static final int __ID_markShotPath = ImageNote_.markShotPath.id;
      public static final int __ID_bleDataList = ImageNote_.bleDataList.id;

  public ImageNoteCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, ImageNote_.__INSTANCE, boxStore);
    }

  @Override
  public long getId(ImageNote entity) {
      return ID_GETTER.getId(entity);
      }

  
  @Override
  public long put(ImageNote entity) {
    String title = entity.getTitle();
    // A property id of 0 makes collect skip that slot, so null strings are left out rather than
    // stored. For example, a null title gives __id2 = 0.
    int __id2 = title != null ? __ID_title : 0;
    String imagePath = entity.getImagePath();
    int __id3 = imagePath != null ? __ID_imagePath : 0;
    String imageDisplayMatrix = entity.getImageDisplayMatrix();
    int __id4 = imageDisplayMatrix != null ? __ID_imageDisplayMatrix : 0;
    String markShotPath = entity.getMarkShotPath();
    int __id5 = markShotPath != null ? __ID_markShotPath : 0;

    // flag 1: first part of a multi-call put
    collect400000(cursor, 0, 1, __id2, title, __id3, imagePath, __id4, imageDisplayMatrix, __id5, markShotPath);

    List<String> bleDataList = entity.getBleDataList();
    int __id6 = bleDataList != null ? __ID_bleDataList : 0;
    // The conversion runs only when the list is non-null. A null list leaves both the id and the
    // value empty, so that column is skipped too.
    String __converted6 = __id6 != 0 ? bleDataListConverter.convertToDatabaseValue(bleDataList) : null;

    // flag 2: completes the put and assigns the id
    long __assignedId = collect313311(cursor, entity.getId(), 2, __id6, __converted6, 0, null, 0, null, 0, null, __ID_timestamp, entity.getTimestamp(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // The id is copied onto the entity so that a later put of the same object updates the stored
    // row instead of inserting a new one.
    entity.setId(__assignedId);

    return __assignedId;
  }



}

/*
 * Writes MapNote objects into ObjectBox through a native cursor. The store gets the Factory from
 * MapNote_ and builds one cursor per transaction. put sends the four nullable strings in a first
 * collect call. A second call carries the current id, the timestamp and the three int map types.
 * The id that call returns is stored back on the entity.
 */
package com.bralatro.pf5.db.objectbox.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor that writes the properties of a {@link MapNote} to the database.
 */
public final class MapNoteCursor extends Cursor<MapNote> {


    public static final class Factory implements CursorFactory<MapNote> {
        @Override
        public Cursor<MapNote> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MapNoteCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shared getter from MapNote_; it returns MapNote.getId().
     */
    public static final MapNote_.MapNoteIdGetter ID_GETTER = MapNote_.__ID_GETTER;

      /**
       * Property ids copied from MapNote_ (title 2 through traceMapType 9). put pairs each value
       * with one of these ids for native code.
       */
      public static final int __ID_title = MapNote_.title.id;
      public static final int __ID_timestamp = MapNote_.timestamp.id;
      public static final int __ID_shotPath = MapNote_.shotPath.id;
      public static final int __ID_traceData = MapNote_.traceData.id;
      public static final int __ID_bleData = MapNote_.bleData.id;
      public static final int __ID_traceRecordMapType = MapNote_.traceRecordMapType.id;
      public static final int __ID_bleMapType = MapNote_.bleMapType.id;
      public static final int __ID_traceMapType = MapNote_.traceMapType.id;

  public MapNoteCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, MapNote_.__INSTANCE, boxStore);
    }

  @Override
  public long getId(MapNote entity) {
      return ID_GETTER.getId(entity);
      }

  
  @Override
  public long put(MapNote entity) {
    String title = entity.getTitle();
    // A null string gets property id 0, so collect skips it. For example, a null shotPath gives
    // __id3 = 0 and writes nothing for that column.
    int __id2 = title != null ? __ID_title : 0;
    String shotPath = entity.getShotPath();
    int __id3 = shotPath != null ? __ID_shotPath : 0;
    String traceData = entity.getTraceData();
    int __id4 = traceData != null ? __ID_traceData : 0;
    String bleData = entity.getBleData();
    int __id5 = bleData != null ? __ID_bleData : 0;

    // flag 1: first part of a multi-call put; flag 2: completes the put and assigns the id
    collect400000(cursor, 0, 1, __id2, title, __id3, shotPath, __id4, traceData, __id5, bleData);
    // Unlike the strings, the timestamp and the three ints are always sent with their real
    // property ids, so zero values are written. Passing entity.getId() of 0 requests a new id.
    long __assignedId = collect004000(cursor, entity.getId(), 2, __ID_timestamp, entity.getTimestamp(), __ID_traceRecordMapType, entity.getTraceRecordMapType(), __ID_bleMapType, entity.getBleMapType(), __ID_traceMapType, entity.getTraceMapType());
    // The id is copied onto the entity so a later put of the same object updates it instead of
    // inserting again.
    entity.setId(__assignedId);

    return __assignedId;
  }



}

/*
 * Holds one map note as an ObjectBox entity that can also travel through an Android Parcel. It
 * carries string data and three int map-type fields. A second constructor takes a default mask and
 * marker, resolves the defaults, and then delegates to the nine-argument constructor.
 * writeToParcel and the nested Creator must agree on one field order: long, string, long, three
 * strings, three ints.
 */
package com.bralatro.pf5.db.objectbox.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Entity
public final class MapNote implements Parcelable
{
  /**
   * MapNoteCursor.put replaces this with the id the store returns; 0 asks for a new id.
   */
  @Id public long id;
  public String title;
  public long timestamp;
  public String shotPath;
  public String traceData;
  public String bleData;
  /**
   * MapNoteCursor always writes these three ints with their real property ids, so a value of 0 is
   * stored as 0 rather than skipped.
   */
  public int traceRecordMapType;
  public int bleMapType;
  public int traceMapType;

  public long getId() {return id;}
  public String getTitle() {return title;}
  public long getTimestamp() {return timestamp;}
  public String getShotPath() {return shotPath;}
  public String getTraceData() {return traceData;}
  public String getBleData() {return bleData;}
  public int getBleMapType() {return bleMapType;}
  public int getTraceRecordMapType() {return traceRecordMapType;}
  public int getTraceMapType() {return traceMapType;}
  
  public void setId(long id) {this.id = id;}
  public void setTitle(String title) {this.title = title;}
  public void setTimestamp(long timestamp) {this.timestamp = timestamp;}
  public void setTraceRecordMapType(int traceRecordMapType) {this.traceRecordMapType = traceRecordMapType;}
  public void setBleMapType(int bleMapType) {this.bleMapType = bleMapType;}
  public void setTraceMapType(int traceMapType) {this.traceMapType = traceMapType;}
  
  public void setShotPath(String shotPath) {this.shotPath = shotPath;}
  public void setTraceData(String traceData) {this.traceData = traceData;}
  public void setBleData(String bleData) {this.bleData = bleData;}
  
  /**
   * The parameter order is the read order used by Creator.createFromParcel.
   */
  public MapNote(long id,String title,long timestamp,String shotPath,String traceData,String bleData,int traceRecordMapType,int bleMapType,int traceMapType)
  {
    this.id = id;
    this.title = title;
    this.timestamp = timestamp;
    this.traceRecordMapType = traceRecordMapType;
    this.bleMapType = bleMapType;
    this.traceMapType = traceMapType;
    
    this.shotPath = shotPath;
    this.traceData = traceData;
    this.bleData = bleData;
  }

  // Kotlin default-argument constructor: mask bits 0x40, 0x80 and 0x100 give the three map types their
  // default, BaiduMap.MAP_TYPE_NORMAL (1); the other parameters have no default in use
  public MapNote(long id,String title,long timestamp,String shotPath,String traceData,String bleData,int traceRecordMapType,int bleMapType,int traceMapType,int mask,DefaultConstructorMarker marker)
  {
    // Each masked parameter becomes 1, whatever was passed in, and bits other than 0x40, 0x80 and
    // 0x100 have no effect. For example, mask 0x140 with bleMapType 3 gives traceRecordMapType 1,
    // bleMapType 3 and traceMapType 1. The marker argument is never read.
    this(id, title, timestamp, shotPath, traceData, bleData, (mask & 0x40) != 0 ? 1 : traceRecordMapType,
        (mask & 0x80) != 0 ? 1 : bleMapType, (mask & 0x100) != 0 ? 1 : traceMapType);
  }

  @Override
  public int describeContents()
  {
    // Only longs, strings and ints are written, so no special content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest,int flags)
  {
    // This sequence is the parcel layout. Inserting or reordering a write without the same change
    // in createFromParcel shifts every later value, for example swapping which map type lands in
    // which field.
    dest.writeLong(this.id);
    dest.writeString(this.title);
    dest.writeLong(this.timestamp);
    dest.writeString(this.shotPath);
    dest.writeString(this.traceData);
    dest.writeString(this.bleData);
    dest.writeInt(this.traceRecordMapType);
    dest.writeInt(this.bleMapType);
    dest.writeInt(this.traceMapType);

  }
  
  /**
   * Android looks up a static field named CREATOR to rebuild Parcelable objects, so this field
   * must keep that name.
   */
  public static final Parcelable.Creator CREATOR = new MapNote.Creator();

  public static final class Creator implements Parcelable.Creator {
    @Override
    public MapNote createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the three strings are read before the three
      // ints, matching the write order.
      return new MapNote(in.readLong(),in.readString(),in.readLong(),in.readString(),in.readString(),in.readString(),in.readInt(),in.readInt(),in.readInt());  }
    
    @Override
    public MapNote[] newArray(int size) {
      return new MapNote[size];
    }
  }
  
}

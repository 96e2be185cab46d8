/*
 * Holds one image note as an ObjectBox entity that can also be passed between Android components
 * through a Parcel. writeToParcel and the nested Creator share one fixed field order: long,
 * string, long, three strings, then the string list. If a field is added or moved, both sides must
 * change together. The BLE list is stored in the database as a single converted string (see
 * ImageNoteCursor), but in a parcel it travels as a native string list.
 */
package com.bralatro.pf5.db.objectbox.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.List;

@Entity
public final class ImageNote implements Parcelable
{
  /**
   * ImageNoteCursor.put sends this value to the store and then overwrites it with the id the store
   * returns, so a value of 0 asks ObjectBox for a new id.
   */
  @Id public long id;
  public String title;
  public long timestamp;
  public String imagePath;
  public String imageDisplayMatrix;
  public String markShotPath;
  /**
   * Read back with createStringArrayList, so after unparcelling this is an ArrayList, whatever
   * list type was written.
   */
  public List<String> bleDataList;
  
  public long getId() {return id;}
  public String getTitle() {return title;}
  public long getTimestamp() {return timestamp;}
  public String getImagePath() {return imagePath;}
  public String getImageDisplayMatrix() {return imageDisplayMatrix;}
  public String getMarkShotPath() {return markShotPath;}
  public List<String> getBleDataList() {return bleDataList;}

  public void setId(long id) {this.id = id;}
  public void setTimestamp(long timestamp) {this.timestamp = timestamp;}
  public void setImagePath(String imagePath) {this.imagePath = imagePath;}
  public void setImageDisplayMatrix(String imageDisplayMatrix) {this.imageDisplayMatrix = imageDisplayMatrix;}
  public void setMarkShotPath(String markShotPath) {this.markShotPath = markShotPath;}
  public void setTitle(String title) {this.title = title;}
  public void setBleDataList(List<String> bleDataList) {this.bleDataList = bleDataList;}
  
  /**
   * The parameter order is the order in which Creator.createFromParcel reads values from the
   * parcel.
   */
  public ImageNote(long id,String title,long timestamp,String imagePath,String imageDisplayMatrix,String markShotPath, List<String> bleDataList)
  {
    this.id = id;
    this.title = title;
    this.timestamp = timestamp;
    this.imagePath = imagePath;
    this.imageDisplayMatrix = imageDisplayMatrix;
    this.markShotPath = markShotPath;
    this.bleDataList = bleDataList;
  }

  @Override
  public int describeContents()
  {
    // Only plain longs, strings and a string list are written, so no special content flags are
    // reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest,int flags)
  {
    // This sequence is the parcel layout. Moving or inserting a write without changing
    // createFromParcel shifts every later value into the wrong field.
    dest.writeLong(this.id);
    dest.writeString(this.title);
    dest.writeLong(this.timestamp);
    dest.writeString(this.imagePath);
    dest.writeString(this.imageDisplayMatrix);
    dest.writeString(this.markShotPath);
    dest.writeStringList(this.bleDataList);
  }
  
  /**
   * Android looks up a static field named CREATOR to rebuild Parcelable objects, so this field
   * must keep that name.
   */
  public static final Parcelable.Creator CREATOR = new ImageNote.Creator();

  public static final class Creator implements Parcelable.Creator {
    @Override
    public ImageNote createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, which is what makes these reads follow the write
      // order in writeToParcel.
      return new ImageNote(in.readLong(),in.readString(),in.readLong(),in.readString(),in.readString(),in.readString(), in.createStringArrayList());  }
    
    @Override
    public ImageNote[] newArray(int size) {
      return new ImageNote[size];
    }
  }

}

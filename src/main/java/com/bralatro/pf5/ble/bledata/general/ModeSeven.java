/*
 * Holds one mode 7 reading as immutable strings plus an integer frame count. toString prints it as
 * newline-separated key:value lines, and it travels between Android components as a Parcelable.
 * writeToParcel and the nested Creator must agree on the order: five strings in constructor order,
 * then the int.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModeSeven extends BleMode {

   public final String hex;
   public final String azimuth;
   public final String lastDistance;
   public final String angle;
   public final String area;
   public final int frameCount;

   public ModeSeven(String hex, String azimuth, String lastDistance, String angle, String area, int frameCount) {
      super();
      this.hex = hex;
      this.azimuth = azimuth;
      this.lastDistance = lastDistance;
      this.angle = angle;
      this.area = area;
      this.frameCount = frameCount;
   }

   public String getHex() {
      return this.hex;
   }

   public String getAzimuth() {
      return this.azimuth;
   }

   public final String getLastDistance() {
      return this.lastDistance;
   }

   public final String getAngle() {
      return this.angle;
   }

   public final String getArea() {
      return this.area;
   }

   public final int getFrameCount() {
      return this.frameCount;
   }

   public String toString() {
      // The text has no trailing newline, so a frameCount of 3 ends the output with
      // "frameCount:3".
      return "hex:" + this.getHex() + "\n" + "mode:7" + "\n" + "azimuth:" + this.getAzimuth() + "\n" + "lastDistance:" + this.lastDistance + "\n" + "angle:" + this.angle + "\n" + "area:" + this.area + "\n" + "frameCount:" + this.frameCount;
   }

   public int describeContents() {
      // Zero means no file descriptors are held, following the Parcelable contract.
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.hex);
      parcel.writeString(this.azimuth);
      parcel.writeString(this.lastDistance);
      parcel.writeString(this.angle);
      parcel.writeString(this.area);
      // The int is written last because createFromParcel calls readInt only after five readString
      // calls. Moving it here without changing the reader misaligns every later value.
      parcel.writeInt(this.frameCount);
   }

   public static final class Creator implements Parcelable.Creator {
      public final Object createFromParcel(Parcel parcel) {
         // Java evaluates arguments left to right, so each readString fills the constructor
         // parameter whose position matches the write order.
         return new ModeSeven(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
      }

      public final Object[] newArray(int size) {
         return new ModeSeven[size];
      }
   }

   /**
    * Android locates the unmarshalling factory through a static field with exactly this name.
    */
   public static final Parcelable.Creator CREATOR = new ModeSeven.Creator();
}

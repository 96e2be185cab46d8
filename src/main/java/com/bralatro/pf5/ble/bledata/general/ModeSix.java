/*
 * Immutable mode 6 reading made of seven strings: distance, angle, and two pairs of horizontal
 * distance and azimuth, each pair in its own fields. toString prints every field on its own
 * labeled line. writeToParcel and the nested Creator round-trip the same seven strings in one
 * fixed order.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModeSix extends BleMode {

   public final String hex;
   public final String distance;
   public final String angle;
   public final String horizontalDistance;
   public final String azimuth;
   public final String horizontalDistance2;
   public final String azimuth2;

   public ModeSix(String hex, String distance, String angle, String horizontalDistance, String azimuth, String horizontalDistance2, String azimuth2) {
      super();
      this.hex = hex;
      this.distance = distance;
      this.angle = angle;
      this.horizontalDistance = horizontalDistance;
      this.azimuth = azimuth;
      this.horizontalDistance2 = horizontalDistance2;
      this.azimuth2 = azimuth2;
   }

   public String getHex() {
      return this.hex;
   }

   public final String getDistance() {
      return this.distance;
   }

   public final String getAngle() {
      return this.angle;
   }

   public final String getHorizontalDistance() {
      return this.horizontalDistance;
   }

   public String getAzimuth() {
      return this.azimuth;
   }

   public final String getHorizontalDistance2() {
      return this.horizontalDistance2;
   }

   public final String getAzimuth2() {
      return this.azimuth2;
   }

   public String toString() {
      // Some line breaks are folded into the label literals, as in "\nangle:", so each field still
      // starts a new line. The text has no trailing newline.
      return "hex:" + this.getHex() + "\n" + "mode:6" + "\n" + "distance:" + this.distance + "\nangle:" + this.angle + "\n" + "horizontalDistance:" + this.horizontalDistance + "\nazimuth:" + this.getAzimuth() + "\nhorizontalDistance2:" + this.horizontalDistance2 + "\nazimuth2:" + this.azimuth2;
   }

   public int describeContents() {
      // Zero means no file descriptors are held.
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.hex);
      parcel.writeString(this.distance);
      parcel.writeString(this.angle);
      parcel.writeString(this.horizontalDistance);
      parcel.writeString(this.azimuth);
      parcel.writeString(this.horizontalDistance2);
      // This order is the contract with createFromParcel, which passes seven reads to the
      // constructor by position. Because every value is a string, swapping two writes, such as
      // azimuth and horizontalDistance2, raises no error. It just swaps those two values on the
      // receiving side.
      parcel.writeString(this.azimuth2);
   }

   public static final class Creator implements Parcelable.Creator {
      public final Object createFromParcel(Parcel parcel) {
         // Left-to-right evaluation maps the first read to hex and the seventh to azimuth2.
         return new ModeSix(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
      }

      public final Object[] newArray(int size) {
         return new ModeSix[size];
      }
   }

   /**
    * Android resolves the factory through this exact static field name.
    */
   public static final Parcelable.Creator CREATOR = new ModeSix.Creator();
}

/*
 * Immutable mode 3 reading of four strings: hex, azimuth, eye distance and tilt angle. toString
 * prints them as labeled lines with no trailing newline. writeToParcel and the Creator keep the
 * four strings in the same order, so the object can cross Android component boundaries.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModeThree extends BleMode {

   public final String hex;
   public final String azimuth;
   public final String eyeDistance;
   public final String tiltAngle;

   public ModeThree(String hex, String azimuth, String eyeDistance, String tiltAngle) {
      super();
      this.hex = hex;
      this.azimuth = azimuth;
      this.eyeDistance = eyeDistance;
      this.tiltAngle = tiltAngle;
   }

   public String getHex() {
      return this.hex;
   }

   public String getAzimuth() {
      return this.azimuth;
   }

   public final String getEyeDistance() {
      return this.eyeDistance;
   }

   public final String getTiltAngle() {
      return this.tiltAngle;
   }

   public String toString() {
      // The output has no trailing newline, so for a tilt angle of 12 the last line reads
      // "tiltAngle:12".
      return "hex:" + this.getHex() + "\n" + "mode:3" + "\n" + "azimuth:" + this.getAzimuth() + "\n" + "eyeDistance:" + this.eyeDistance + "\n" + "tiltAngle:" + this.tiltAngle;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.hex);
      parcel.writeString(this.azimuth);
      parcel.writeString(this.eyeDistance);
      // Reads in createFromParcel follow this order exactly. Since all four values are strings, a
      // mismatch would go undetected.
      parcel.writeString(this.tiltAngle);
   }

   public static final class Creator implements Parcelable.Creator {
      public final Object createFromParcel(Parcel parcel) {
         // Left-to-right evaluation of the four reads fills the constructor parameters in
         // declaration order.
         return new ModeThree(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
      }

      public final Object[] newArray(int size) {
         return new ModeThree[size];
      }
   }

   /**
    * Android locates the factory by this static field name.
    */
   public static final Parcelable.Creator CREATOR = new ModeThree.Creator();
}

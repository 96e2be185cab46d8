/*
 * Immutable mode 2 reading of five strings: hex, azimuth, eye distance, horizontal distance and
 * tilt angle. toString renders them as labeled lines with no trailing newline. writeToParcel and
 * the nested Creator keep one shared field order, so a parcelled instance comes back with the same
 * values in the same fields.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModeTwo extends BleMode {

   public final String hex;
   public final String azimuth;
   public final String eyeDistance;
   public final String horizontalDistance;
   public final String tiltAngle;

   public ModeTwo(String hex, String azimuth, String eyeDistance, String horizontalDistance, String tiltAngle) {
      super();
      this.hex = hex;
      this.azimuth = azimuth;
      this.eyeDistance = eyeDistance;
      this.horizontalDistance = horizontalDistance;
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

   public final String getHorizontalDistance() {
      return this.horizontalDistance;
   }

   public final String getTiltAngle() {
      return this.tiltAngle;
   }

   public String toString() {
      // Each field appears on its own line after a "mode:2" line. The last line is the tilt angle,
      // with no newline after it.
      return "hex:" + this.getHex() + "\n" + "mode:2" + "\n" + "azimuth:" + this.getAzimuth() + "\n" + "eyeDistance:" + this.eyeDistance + "\n" + "horizontalDistance:" + this.horizontalDistance + "\n" + "tiltAngle:" + this.tiltAngle;
   }

   public int describeContents() {
      // Zero means no file descriptors are held.
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.hex);
      parcel.writeString(this.azimuth);
      parcel.writeString(this.eyeDistance);
      parcel.writeString(this.horizontalDistance);
      // This write order must match the five reads in createFromParcel, which pass values to the
      // constructor by position. Inserting a field in only one place shifts every later string.
      parcel.writeString(this.tiltAngle);
   }

   public static final class Creator implements Parcelable.Creator {
      public final Object createFromParcel(Parcel parcel) {
         // Arguments evaluate left to right, so the reads land in constructor order.
         return new ModeTwo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
      }

      public final Object[] newArray(int size) {
         return new ModeTwo[size];
      }
   }

   /**
    * Android requires the factory under this exact static field name.
    */
   public static final Parcelable.Creator CREATOR = new ModeTwo.Creator();
}

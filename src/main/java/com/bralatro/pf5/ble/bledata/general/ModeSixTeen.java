/*
 * Immutable mode 16 reading of three strings: hex, azimuth and eye distance. It prints them as
 * labeled lines and passes through an Android Parcel in that same order.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModeSixTeen extends BleMode {

   public final String hex;
   public final String azimuth;
   public final String eyeDistance;

   public ModeSixTeen(String hex, String azimuth, String eyeDistance) {
      super();
      this.hex = hex;
      this.azimuth = azimuth;
      this.eyeDistance = eyeDistance;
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

   public String toString() {
      // The text ends with a trailing newline, like the mode 17 record.
      return "hex:" + this.getHex() + "\n" + "mode:16" + "\n" + "azimuth:" + this.getAzimuth() + "\n" + "eyeDistance:" + this.eyeDistance + '\n';
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.hex);
      parcel.writeString(this.azimuth);
      // createFromParcel reads three strings back in this order and passes them by position, so
      // both methods must change together.
      parcel.writeString(this.eyeDistance);
   }

   public static final class Creator implements Parcelable.Creator {
      public final Object createFromParcel(Parcel parcel) {
         // Arguments are evaluated left to right, matching the write order.
         return new ModeSixTeen(parcel.readString(), parcel.readString(), parcel.readString());
      }

      public final Object[] newArray(int size) {
         return new ModeSixTeen[size];
      }
   }

   /**
    * The factory is found by this static field name.
    */
   public static final Parcelable.Creator CREATOR = new ModeSixTeen.Creator();
}

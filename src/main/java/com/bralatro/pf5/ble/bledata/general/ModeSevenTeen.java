/*
 * Immutable record of a mode 17 reading made of three strings. It renders them as labeled lines
 * and round-trips through an Android Parcel in the fixed order hex, azimuth, speed.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModeSevenTeen extends BleMode {

   public final String hex;
   public final String azimuth;
   public final String speed;

   public ModeSevenTeen(String hex, String azimuth, String speed) {
      super();
      this.hex = hex;
      this.azimuth = azimuth;
      this.speed = speed;
   }

   public String getHex() {
      return this.hex;
   }

   public String getAzimuth() {
      return this.azimuth;
   }

   public final String getSpeed() {
      return this.speed;
   }

   public String toString() {
      // Unlike the mode 7 text, this output ends with a newline character.
      return "hex:" + this.getHex() + "\n" + "mode:17" + "\n" + "azimuth:" + this.getAzimuth() + "\n" + "eyeDistance:" + this.speed + '\n';
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.hex);
      parcel.writeString(this.azimuth);
      // createFromParcel must read the three strings in this same order, because it passes them to
      // the constructor by position.
      parcel.writeString(this.speed);
   }

   public static final class Creator implements Parcelable.Creator {
      public final Object createFromParcel(Parcel parcel) {
         // Arguments are evaluated left to right, so speed is taken from the third string in the
         // parcel.
         return new ModeSevenTeen(parcel.readString(), parcel.readString(), parcel.readString());
      }

      public final Object[] newArray(int size) {
         return new ModeSevenTeen[size];
      }
   }

   /**
    * Android finds the factory by this static field name.
    */
   public static final Parcelable.Creator CREATOR = new ModeSevenTeen.Creator();
}

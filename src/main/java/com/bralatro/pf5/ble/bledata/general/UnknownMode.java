/*
 * Record used for a reading whose mode is unrecognized, keeping the raw hex and an azimuth. Its
 * text reports only the hex and "mode:unknown". Both strings are parcelled in the order hex, then
 * azimuth.
 */
package com.bralatro.pf5.ble.bledata.general;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnknownMode extends BleMode {

   public final String hex;
   public final String azimuth;

   public UnknownMode(String hex, String azimuth) {
      super();
      this.hex = hex;
      this.azimuth = azimuth;
   }

   // Uses an empty azimuth when bit 2 of the mask is set.
   public UnknownMode(String hex, String azimuth, int mask, DefaultConstructorMarker marker) {
      // For example, a mask of 2 or 3 stores "", while 0 or 1 keeps the given azimuth.
      this(hex, (mask & 2) != 0 ? "" : azimuth);
   }

   public String getHex() {
      return this.hex;
   }

   public String getAzimuth() {
      return this.azimuth;
   }

   public String toString() {
      // The azimuth is parcelled but is not part of this text.
      return "hex:" + this.getHex() + "\n" + "mode:unknown";
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.hex);
      // createFromParcel reads these two strings back in this same order.
      parcel.writeString(this.azimuth);
   }

   public static final class Creator implements Parcelable.Creator {
      public final Object createFromParcel(Parcel parcel) {
         // Left-to-right evaluation gives hex the first string and azimuth the second. This calls
         // the two-argument constructor, so no mask applies.
         return new UnknownMode(parcel.readString(), parcel.readString());
      }

      public final Object[] newArray(int size) {
         return new UnknownMode[size];
      }
   }

   /**
    * Android finds the factory by this static field name.
    */
   public static final Parcelable.Creator CREATOR = new UnknownMode.Creator();
}

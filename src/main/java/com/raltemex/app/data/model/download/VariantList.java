/*
 * Wraps a list of variants and an encoding string, both filled from JSON by Gson. Across Parcels
 * it writes the encoding first, then the list as a typed list, and each item is parcelled through
 * Variant.CREATOR.
 */
package com.raltemex.app.data.model.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VariantList implements Parcelable {
   @SerializedName("variants")
   @Nullable
   public ArrayList<Variant> variants;
   @SerializedName("encoding")
   @Nullable
   public String encoding;
   public static final Creator<VariantList> CREATOR = new Creator() {
      @Override
      public final Object[] newArray(int size) {
         return new VariantList[size];
      }


      @Override
      public final Object createFromParcel(Parcel parcel) {
         return new VariantList(parcel, (byte)0);
      }
   };


   // Package-visible entry point used by CREATOR.
   VariantList(Parcel parcel, byte ignored) {
      this(parcel);
   }

   private VariantList(Parcel parcel) {
      this.encoding = parcel.readString();
      // The list is created before it is filled. A null list written by writeTypedList therefore
      // reads back as an empty list, not null.
      this.variants = new ArrayList();
      parcel.readTypedList(this.variants, Variant.CREATOR);
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The order must match the private constructor: encoding first, then variants.
      parcel.writeString(this.encoding);
      parcel.writeTypedList(this.variants);
   }

   @Override
   public int describeContents() {
      return 0;
   }
}

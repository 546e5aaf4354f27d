/*
 * Holds the metadata for one downloadable variant as Gson maps it from JSON keys, and carries part
 * of it across Android Parcels. The Parcel constructor reads fields in the same order that
 * writeToParcel writes them, so on an unparcelled copy encodingPackage and pssh are null. Setters
 * return the instance so calls can be chained; setPssh is the one that returns nothing.
 */
package com.raltemex.app.data.model.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Variant implements Parcelable {
   @SerializedName("packaging_task_id")
   public String packagingTaskId;
   @SerializedName("size")
   public long size;
   @SerializedName("title")
   @Nullable
   public String title;
   @SerializedName("url")
   @Nullable
   public String url;
   @SerializedName("encoding_package")
   public String encodingPackage;
   @Nullable
   @SerializedName("pssh")
   private String pssh;
   /**
    * Android calls this Creator when it rebuilds Variants from a Parcel. newArray only sizes the
    * array, and createFromParcel goes through the package-visible constructor.
    */
   public static final Creator<Variant> CREATOR = new Creator() {
      @Override
      public final Object[] newArray(int size) {
         return new Variant[size];
      }


      @Override
      public final Object createFromParcel(Parcel parcel) {
         // The byte argument only selects the package-visible overload, and its value is never
         // read.
         return new Variant(parcel, (byte)0);
      }
   };


   // Package-visible entry point used by CREATOR.
   Variant(Parcel parcel, byte ignored) {
      this(parcel);
   }

   // Only the task id, size, title and url are parcelled.
   private Variant(Parcel parcel) {
      // These reads must keep the types and order of writeToParcel: string, long, string, string.
      // Reordering either side shifts every later field.
      this.packagingTaskId = parcel.readString();
      this.size = parcel.readLong();
      this.title = parcel.readString();
      this.url = parcel.readString();
   }

   @NonNull
   public final String getPackagingTaskId() {
      return this.packagingTaskId;
   }

   public final Variant setPackagingTaskId(@NonNull String packagingTaskId) {
      this.packagingTaskId = packagingTaskId;
      return this;
   }

   public final String getEncodingPackage() {
      return this.encodingPackage;
   }

   public final Variant setEncodingPackage(@Nullable String encodingPackage) {
      this.encodingPackage = encodingPackage;
      return this;
   }

   public final long getSize() {
      return this.size;
   }

   public final Variant setSize(long size) {
      this.size = size;
      return this;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
   }

   public final Variant setTitle(@Nullable String title) {
      this.title = title;
      return this;
   }

   @Nullable
   public final String getUrl() {
      return this.url;
   }

   public final Variant setUrl(@Nullable String url) {
      this.url = url;
      return this;
   }

   @Nullable
   public final String getPssh() {
      return this.pssh;
   }

   /**
    * Unlike the other setters, this one returns void, so it cannot take part in a chain.
    */
   public final void setPssh(@Nullable String pssh) {
      this.pssh = pssh;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // This write order is the wire format that the Parcel constructor reads back.
      parcel.writeString(this.packagingTaskId);
      parcel.writeLong(this.size);
      parcel.writeString(this.title);
      parcel.writeString(this.url);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * No-arg constructor for building an instance through setters or Gson. Every field starts at
    * null or zero.
    */
   public Variant() {}
}

/*
 * Declares the properties of one user device as read from and written to JSON. The SerializedName
 * keys match the literal keys used by the nested adapter in AutoValue_UserDeviceGsonObject, so a
 * key change must be made in both places.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class UserDeviceGsonObject {

  @SerializedName(value = "id")
  @NonNull
  public abstract String id();

  @SerializedName(value = "user_id")
  @NonNull
  public abstract String userId();

  /**
   * The JSON key "hw_code" maps to code().
   */
  @SerializedName(value = "hw_code")
  @NonNull
  public abstract String code();

  /**
   * title and deviceFamily are the only nullable properties; the adapter omits their keys when
   * they are null.
   */
  @SerializedName(value = "title")
  @Nullable
  public abstract String title();

  @SerializedName(value = "is_active")
  public abstract boolean isActive();

  @SerializedName(value = "registered")
  public abstract boolean isRegistered();

  @SerializedName(value = "device_family")
  @Nullable
  public abstract String deviceFamily();

  @SerializedName(value = "created_at")
  public abstract Date createdAt();

  @SerializedName(value = "updated_at")
  public abstract Date updatedAt();

  /**
   * Returns a new adapter on each call, which resolves its delegates from the given Gson at that
   * time.
   */
  @NonNull
  public static TypeAdapter<UserDeviceGsonObject> typeAdapter(Gson gson) {
    return new AutoValue_UserDeviceGsonObject.GsonTypeAdapter(gson);
  }
}

/*
 * Declares a user's device totals, limits and device list for JSON conversion through the adapter
 * in AutoValue_UserDevicesGsonObject. The adapter hardcodes the same key strings as these
 * SerializedName annotations, so both must change together.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

abstract class UserDevicesGsonObject {

  /**
   * Every int property reads as 0 when its key is missing or null in the input JSON.
   */
  @SerializedName(value = "device_count")
  public abstract int deviceCount();

  @SerializedName(value = "active_device_limit")
  public abstract int activeDeviceLimit();

  @SerializedName(value = "active_devices_remaining")
  public abstract int activeRemainingDevices();

  @SerializedName(value = "registered_device_limit")
  public abstract int registeredDeviceLimit();

  @SerializedName(value = "registered_devices_remaining")
  public abstract int registeredRemainingDevices();

  @SerializedName(value = "device_deregistration_limit")
  public abstract int deviceDregistrationLimit();

  /**
   * This accessor maps to the JSON key "device_deregistrations_remaining".
   */
  @SerializedName(value = "device_deregistrations_remaining")
  public abstract int deviceRemainingDeregistrations_();

  @SerializedName(value = "deregistered_device_limit_reset")
  public abstract Date deregisteredDeviceLimitReset();

  /**
   * When this adapter reads JSON, devices is an empty list rather than null if the key is missing
   * or null.
   */
  @SerializedName(value = "devices")
  public abstract List<UserDeviceGsonObject> devices();

  /**
   * Each call returns a new adapter bound to the given Gson.
   */
  @NonNull
  public static TypeAdapter<UserDevicesGsonObject> typeAdapter(Gson gson) {
    return new AutoValue_UserDevicesGsonObject.GsonTypeAdapter(gson);
  }
}

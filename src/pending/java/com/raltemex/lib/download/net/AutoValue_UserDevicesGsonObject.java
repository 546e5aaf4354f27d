/*
 * Converts UserDevicesGsonObject values, which hold device counts, limits and a list of devices,
 * to and from JSON with Gson. The outer class passes its nine values to its parent constructor.
 * The nested GsonTypeAdapter resolves one delegate adapter per property from Gson once, when it is
 * constructed. Its write method always emits all nine keys in a fixed order. Its read method loops
 * over whatever keys arrive, in any order, and fills typed locals that start at defaults before
 * building a new instance. Nested device entries are delegated to Gson's adapter for a list of
 * UserDeviceGsonObject.
 */
package com.raltemex.lib.download.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class AutoValue_UserDevicesGsonObject extends $AutoValue_UserDevicesGsonObject {

  /**
   * Parameter order here must match the argument order in read below, because seven of the nine
   * values are plain ints and a swap would still compile.
   */
  AutoValue_UserDevicesGsonObject(
      int deviceCount,
      int activeDeviceLimit,
      int activeRemainingDevices,
      int registeredDeviceLimit,
      int registeredRemainingDevices,
      int deviceDregistrationLimit,
      int deviceRemainingDeregistrations,
      Date deregisteredDeviceLimitReset,
      List<UserDeviceGsonObject> devices) {
    super(deviceCount, activeDeviceLimit, activeRemainingDevices, registeredDeviceLimit, registeredRemainingDevices, deviceDregistrationLimit, deviceRemainingDeregistrations, deregisteredDeviceLimitReset, devices);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserDevicesGsonObject> {
    private final TypeAdapter<Integer> deviceCountAdapter;
    private final TypeAdapter<Integer> activeDeviceLimitAdapter;
    private final TypeAdapter<Integer> activeRemainingDevicesAdapter;
    private final TypeAdapter<Integer> registeredDeviceLimitAdapter;
    private final TypeAdapter<Integer> registeredRemainingDevicesAdapter;
    private final TypeAdapter<Integer> deviceDregistrationLimitAdapter;
    /**
     * This delegate handles the JSON key "device_deregistrations_remaining" and the accessor
     * deviceRemainingDeregistrations_().
     */
    private final TypeAdapter<Integer> deviceRemainingDeregistrations_Adapter;
    private final TypeAdapter<Date> deregisteredDeviceLimitResetAdapter;
    private final TypeAdapter<List<UserDeviceGsonObject>> devicesAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.deviceCountAdapter = gson.getAdapter(Integer.class);
      this.activeDeviceLimitAdapter = gson.getAdapter(Integer.class);
      this.activeRemainingDevicesAdapter = gson.getAdapter(Integer.class);
      this.registeredDeviceLimitAdapter = gson.getAdapter(Integer.class);
      this.registeredRemainingDevicesAdapter = gson.getAdapter(Integer.class);
      this.deviceDregistrationLimitAdapter = gson.getAdapter(Integer.class);
      this.deviceRemainingDeregistrations_Adapter = gson.getAdapter(Integer.class);
      this.deregisteredDeviceLimitResetAdapter = gson.getAdapter(Date.class);
      // The anonymous TypeToken subclass keeps the full generic type List<UserDeviceGsonObject>,
      // so Gson returns a list adapter that converts each element as a UserDeviceGsonObject rather
      // than as an untyped map.
      this.devicesAdapter = gson.getAdapter(new TypeToken<List<UserDeviceGsonObject>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, UserDevicesGsonObject object) throws IOException {
      // Unlike the single-device adapter, this method has no null checks, so every key is written
      // even when the date or the list is null. How a null is emitted is left to the delegate and
      // the writer's settings.
      jsonWriter.beginObject();
      jsonWriter.name("device_count");
      // The int is boxed to Integer for the delegate and is never null.
      deviceCountAdapter.write(jsonWriter, object.deviceCount());
      jsonWriter.name("active_device_limit");
      activeDeviceLimitAdapter.write(jsonWriter, object.activeDeviceLimit());
      jsonWriter.name("active_devices_remaining");
      activeRemainingDevicesAdapter.write(jsonWriter, object.activeRemainingDevices());
      jsonWriter.name("registered_device_limit");
      registeredDeviceLimitAdapter.write(jsonWriter, object.registeredDeviceLimit());
      jsonWriter.name("registered_devices_remaining");
      registeredRemainingDevicesAdapter.write(jsonWriter, object.registeredRemainingDevices());
      jsonWriter.name("device_deregistration_limit");
      deviceDregistrationLimitAdapter.write(jsonWriter, object.deviceDregistrationLimit());
      jsonWriter.name("device_deregistrations_remaining");
      deviceRemainingDeregistrations_Adapter.write(jsonWriter, object.deviceRemainingDeregistrations_());
      jsonWriter.name("deregistered_device_limit_reset");
      deregisteredDeviceLimitResetAdapter.write(jsonWriter, object.deregisteredDeviceLimitReset());
      jsonWriter.name("devices");
      devicesAdapter.write(jsonWriter, object.devices());
      jsonWriter.endObject();
    }

    @Override
    public UserDevicesGsonObject read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Each count defaults to 0 when its key is missing or null, so a missing field reads the
      // same as a zero.
      int deviceCount = 0;
      int activeDeviceLimit = 0;
      int activeRemainingDevices = 0;
      int registeredDeviceLimit = 0;
      int registeredRemainingDevices = 0;
      int deviceDregistrationLimit = 0;
      int deviceRemainingDeregistrations = 0;
      Date deregisteredDeviceLimitReset = null;
      // The devices list starts as an immutable empty list, so a missing or null "devices" key
      // gives an empty list rather than null. Callers should not add to that list.
      List<UserDeviceGsonObject> devices = Collections.emptyList();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before dispatch. Without this check, reading a null into an int
        // local would unbox a null Integer and throw NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "device_count": {
            // The delegate reads a JSON number as an Integer, which is unboxed here; whether a
            // value outside the int range fails is decided by the delegate.
            deviceCount = deviceCountAdapter.read(jsonReader);
            break;
          }
          case "active_device_limit": {
            activeDeviceLimit = activeDeviceLimitAdapter.read(jsonReader);
            break;
          }
          case "active_devices_remaining": {
            activeRemainingDevices = activeRemainingDevicesAdapter.read(jsonReader);
            break;
          }
          case "registered_device_limit": {
            registeredDeviceLimit = registeredDeviceLimitAdapter.read(jsonReader);
            break;
          }
          case "registered_devices_remaining": {
            registeredRemainingDevices = registeredRemainingDevicesAdapter.read(jsonReader);
            break;
          }
          case "device_deregistration_limit": {
            deviceDregistrationLimit = deviceDregistrationLimitAdapter.read(jsonReader);
            break;
          }
          case "device_deregistrations_remaining": {
            deviceRemainingDeregistrations = deviceRemainingDeregistrations_Adapter.read(jsonReader);
            break;
          }
          case "deregistered_device_limit_reset": {
            deregisteredDeviceLimitReset = deregisteredDeviceLimitResetAdapter.read(jsonReader);
            break;
          }
          case "devices": {
            // When a list is present it is the delegate's list, not the empty default, so its
            // mutability depends on Gson's list adapter.
            devices = devicesAdapter.read(jsonReader);
            break;
          }
          // Unrecognized keys are skipped so new fields in the JSON do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No field is checked for presence. For example, {"devices":[]} yields all counts 0, a null
      // reset date and an empty device list.
      return new AutoValue_UserDevicesGsonObject(
          deviceCount,
          activeDeviceLimit,
          activeRemainingDevices,
          registeredDeviceLimit,
          registeredRemainingDevices,
          deviceDregistrationLimit,
          deviceRemainingDeregistrations,
          deregisteredDeviceLimitReset,
          devices);
    }
  }
}

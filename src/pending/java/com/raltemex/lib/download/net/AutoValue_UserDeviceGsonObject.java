/*
 * Converts UserDeviceGsonObject values to and from a flat JSON object using Gson. The outer class
 * passes its nine values to its parent constructor. The nested GsonTypeAdapter is the path JSON
 * takes in both directions: its constructor fetches one delegate adapter per property from the
 * given Gson, and write and read then use only those delegates. Writing emits the keys in a fixed
 * order. Reading accepts the keys in any order and builds a new instance from whatever keys were
 * present.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

final class AutoValue_UserDeviceGsonObject extends $AutoValue_UserDeviceGsonObject {

  /**
   * The read method of GsonTypeAdapter below calls this constructor, passing values in the same
   * order as the parent constructor's parameters.
   */
  AutoValue_UserDeviceGsonObject(
      String id,
      String userId,
      String code,
      @Nullable String title,
      boolean isActive,
      boolean isRegistered,
      @Nullable String deviceFamily,
      Date createdAt,
      Date updatedAt) {
    super(id, userId, code, title, isActive, isRegistered, deviceFamily, createdAt, updatedAt);
  }

  /**
   * Keeps no per-call state beyond the delegates resolved at construction, so write and read calls
   * do not change the adapter.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UserDeviceGsonObject> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> userIdAdapter;
    private final TypeAdapter<String> codeAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<Boolean> isActiveAdapter;
    private final TypeAdapter<Boolean> isRegisteredAdapter;
    private final TypeAdapter<String> deviceFamilyAdapter;
    private final TypeAdapter<Date> createdAtAdapter;
    private final TypeAdapter<Date> updatedAtAdapter;
    /**
     * Properties of the same Java type get the same kind of delegate; for example id, title and
     * deviceFamily are all handled by whatever String adapter the Gson instance supplies.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.userIdAdapter = gson.getAdapter(String.class);
      this.codeAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.isActiveAdapter = gson.getAdapter(Boolean.class);
      this.isRegisteredAdapter = gson.getAdapter(Boolean.class);
      this.deviceFamilyAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(Date.class);
      this.updatedAtAdapter = gson.getAdapter(Date.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UserDeviceGsonObject object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("user_id");
      userIdAdapter.write(jsonWriter, object.userId());
      // The JSON key "hw_code" is the one read back into code below; renaming one side without the
      // other breaks the round trip.
      jsonWriter.name("hw_code");
      codeAdapter.write(jsonWriter, object.code());
      // When title is null the "title" key is left out of the output entirely, rather than written
      // with a null value; device_family below follows the same rule.
      if (object.title() != null) {
        jsonWriter.name("title");
        titleAdapter.write(jsonWriter, object.title());
      }
      jsonWriter.name("is_active");
      // The primitive boolean is boxed to Boolean to match the delegate's type, so it is never
      // null here.
      isActiveAdapter.write(jsonWriter, object.isActive());
      jsonWriter.name("registered");
      isRegisteredAdapter.write(jsonWriter, object.isRegistered());
      if (object.deviceFamily() != null) {
        jsonWriter.name("device_family");
        deviceFamilyAdapter.write(jsonWriter, object.deviceFamily());
      }
      // The dates are written through Gson's Date adapter, so their text format follows that Gson
      // instance's configuration.
      jsonWriter.name("created_at");
      createdAtAdapter.write(jsonWriter, object.createdAt());
      jsonWriter.name("updated_at");
      updatedAtAdapter.write(jsonWriter, object.updatedAt());
      jsonWriter.endObject();
    }

    @Override
    public UserDeviceGsonObject read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String userId = null;
      String code = null;
      String title = null;
      // Both flags default to false, so a missing "is_active" or "registered" key reads as false.
      boolean isActive = false;
      boolean isRegistered = false;
      String deviceFamily = null;
      Date createdAt = null;
      Date updatedAt = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, leaving the local at its default. For the boolean
        // flags this also prevents unboxing a null Boolean, which would throw
        // NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "user_id": {
            userId = userIdAdapter.read(jsonReader);
            break;
          }
          case "hw_code": {
            code = codeAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "is_active": {
            // Unboxing is only reached after the null check above, so the delegate has a non-null
            // token to read.
            isActive = isActiveAdapter.read(jsonReader);
            break;
          }
          case "registered": {
            isRegistered = isRegisteredAdapter.read(jsonReader);
            break;
          }
          case "device_family": {
            deviceFamily = deviceFamilyAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            createdAt = createdAtAdapter.read(jsonReader);
            break;
          }
          case "updated_at": {
            updatedAt = updatedAtAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped so extra fields in the JSON do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No key is required. For example, an object with only "id" yields null userId, code and
      // dates and false flags, passed to the constructor as is.
      return new AutoValue_UserDeviceGsonObject(
          id,
          userId,
          code,
          title,
          isActive,
          isRegistered,
          deviceFamily,
          createdAt,
          updatedAt);
    }
  }
}

/*
 * Immutable description of one remote download record and the Gson adapter that maps it to a JSON
 * object with snake_case keys. The constructor passes all ten properties to the superclass. The
 * adapter holds one delegate per property, resolved from the Gson instance at construction. write
 * always emits the identity, state and two timestamp keys, and emits device_id, progress,
 * expires_at and available_events only when they are non-null. read accepts keys in any order,
 * skips unknown ones, and treats explicit nulls as absent.
 */
package com.raltemex.lib.download.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.List;

final class AutoValue_RemoteDownloadItem extends $AutoValue_RemoteDownloadItem {

  AutoValue_RemoteDownloadItem(
      String id,
      String userId,
      String assetId,
      String deviceId,
      String state,
      Integer progress,
      Date createdAt,
      Date updatedAt,
      Date expiresAt,
      List<String> availableEvents) {
    super(id, userId, assetId, deviceId, state, progress, createdAt, updatedAt, expiresAt, availableEvents);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RemoteDownloadItem> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> userIdAdapter;
    private final TypeAdapter<String> assetIdAdapter;
    private final TypeAdapter<String> deviceIdAdapter;
    private final TypeAdapter<String> stateAdapter;
    private final TypeAdapter<Integer> progressAdapter;
    private final TypeAdapter<Date> createdAtAdapter;
    private final TypeAdapter<Date> updatedAtAdapter;
    private final TypeAdapter<Date> expiresAtAdapter;
    private final TypeAdapter<List<String>> availableEventsAdapter;

    /**
     * Several String properties each get their own delegate field, but all of them come from the
     * same Gson getAdapter(String.class) call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.userIdAdapter = gson.getAdapter(String.class);
      this.assetIdAdapter = gson.getAdapter(String.class);
      this.deviceIdAdapter = gson.getAdapter(String.class);
      this.stateAdapter = gson.getAdapter(String.class);
      this.progressAdapter = gson.getAdapter(Integer.class);
      // The three Date properties use whichever Date adapter the given Gson instance provides, so
      // their JSON date format follows that instance's configuration.
      this.createdAtAdapter = gson.getAdapter(Date.class);
      this.updatedAtAdapter = gson.getAdapter(Date.class);
      this.expiresAtAdapter = gson.getAdapter(Date.class);
      this.availableEventsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    @Override
    public void write(JsonWriter writer, RemoteDownloadItem object) throws IOException {
      writer.beginObject();
      // The Java property id is written under "download_id"; the other keys are the snake_case
      // forms of their property names.
      writer.name("download_id");
      idAdapter.write(writer, object.id());
      writer.name("user_id");
      userIdAdapter.write(writer, object.userId());
      writer.name("asset_id");
      assetIdAdapter.write(writer, object.assetId());
      // Optional properties are omitted entirely when null, rather than written as JSON null.
      if (object.deviceId() != null) {
        writer.name("device_id");
        deviceIdAdapter.write(writer, object.deviceId());
      }
      writer.name("state");
      stateAdapter.write(writer, object.state());
      if (object.progress() != null) {
        writer.name("progress");
        progressAdapter.write(writer, object.progress());
      }
      writer.name("created_at");
      createdAtAdapter.write(writer, object.createdAt());
      writer.name("updated_at");
      updatedAtAdapter.write(writer, object.updatedAt());
      if (object.expiresAt() != null) {
        writer.name("expires_at");
        expiresAtAdapter.write(writer, object.expiresAt());
      }
      if (object.availableEvents() != null) {
        writer.name("available_events");
        availableEventsAdapter.write(writer, object.availableEvents());
      }
      writer.endObject();
    }

    @Override
    public RemoteDownloadItem read(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      String userId = null;
      String assetId = null;
      String deviceId = null;
      String state = null;
      Integer progress = null;
      Date createdAt = null;
      Date updatedAt = null;
      Date expiresAt = null;
      // Unlike the list defaults in the sibling report and response adapters, availableEvents
      // stays null when the key is absent.
      List<String> availableEvents = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // For example, "expires_at": null is skipped here, and expiresAt keeps its null default.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          // The JSON name "download_id" fills the id property; this key pairing must match the one
          // in write for a value to survive a round trip.
          case "download_id": {
            id = idAdapter.read(reader);
            break;
          }
          case "user_id": {
            userId = userIdAdapter.read(reader);
            break;
          }
          case "asset_id": {
            assetId = assetIdAdapter.read(reader);
            break;
          }
          case "device_id": {
            deviceId = deviceIdAdapter.read(reader);
            break;
          }
          case "state": {
            state = stateAdapter.read(reader);
            break;
          }
          case "progress": {
            progress = progressAdapter.read(reader);
            break;
          }
          case "created_at": {
            createdAt = createdAtAdapter.read(reader);
            break;
          }
          case "updated_at": {
            updatedAt = updatedAtAdapter.read(reader);
            break;
          }
          case "expires_at": {
            expiresAt = expiresAtAdapter.read(reader);
            break;
          }
          case "available_events": {
            availableEvents = availableEventsAdapter.read(reader);
            break;
          }
          // Unrecognised keys are consumed whole, so adding fields on the JSON side does not break
          // parsing.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // Any property whose key was missing reaches the constructor as null, including identity
      // fields such as id.
      return new AutoValue_RemoteDownloadItem(id, userId, assetId, deviceId, state, progress, createdAt, updatedAt, expiresAt, availableEvents);
    }
  }

}

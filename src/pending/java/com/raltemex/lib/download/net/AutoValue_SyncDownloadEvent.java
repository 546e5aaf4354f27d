/*
 * Immutable event record about a download and its Gson adapter. It holds user, asset, device,
 * packaging-task and download identifiers, an event type, an optional progress and a long
 * timestamp. On write, user_id and timestamp are always emitted, and the other six keys appear
 * only when their values are non-null. read accepts keys in any order, skips unknown ones, treats
 * explicit nulls as absent and defaults the timestamp to 0.
 */
package com.raltemex.lib.download.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SyncDownloadEvent extends $AutoValue_SyncDownloadEvent {

  AutoValue_SyncDownloadEvent(
      String userId,
      String assetId,
      String deviceCode,
      String packagingTaskId,
      String downloadId,
      String type,
      Integer progress,
      long timestamp) {
    super(userId, assetId, deviceCode, packagingTaskId, downloadId, type, progress, timestamp);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncDownloadEvent> {
    private final TypeAdapter<String> userIdAdapter;
    private final TypeAdapter<String> assetIdAdapter;
    private final TypeAdapter<String> deviceCodeAdapter;
    private final TypeAdapter<String> packagingTaskIdAdapter;
    private final TypeAdapter<String> downloadIdAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Integer> progressAdapter;
    /**
     * timestamp is a primitive long, so it is handled through the boxed Long adapter in both
     * directions.
     */
    private final TypeAdapter<Long> timestampAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.userIdAdapter = gson.getAdapter(String.class);
      this.assetIdAdapter = gson.getAdapter(String.class);
      this.deviceCodeAdapter = gson.getAdapter(String.class);
      this.packagingTaskIdAdapter = gson.getAdapter(String.class);
      this.downloadIdAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.progressAdapter = gson.getAdapter(Integer.class);
      this.timestampAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(JsonWriter writer, SyncDownloadEvent object) throws IOException {
      writer.beginObject();
      // user_id is written even when null, unlike the identifiers that follow, which are
      // conditional.
      writer.name("user_id");
      userIdAdapter.write(writer, object.userId());
      if (object.assetId() != null) {
        writer.name("asset_id");
        assetIdAdapter.write(writer, object.assetId());
      }
      if (object.deviceCode() != null) {
        writer.name("device_code");
        deviceCodeAdapter.write(writer, object.deviceCode());
      }
      if (object.packagingTaskId() != null) {
        writer.name("packaging_task_id");
        packagingTaskIdAdapter.write(writer, object.packagingTaskId());
      }
      if (object.downloadId() != null) {
        writer.name("download_id");
        downloadIdAdapter.write(writer, object.downloadId());
      }
      if (object.type() != null) {
        // The Java property type is carried under the JSON key "event", not "type".
        writer.name("event");
        typeAdapter.write(writer, object.type());
      }
      if (object.progress() != null) {
        writer.name("progress");
        progressAdapter.write(writer, object.progress());
      }
      // The long is autoboxed for the write, so a timestamp key is present in every serialised
      // event.
      writer.name("timestamp");
      timestampAdapter.write(writer, object.timestamp());
      writer.endObject();
    }

    @Override
    public SyncDownloadEvent read(JsonReader reader) throws IOException {
      reader.beginObject();
      String userId = null;
      String assetId = null;
      String deviceCode = null;
      String packagingTaskId = null;
      String downloadId = null;
      String type = null;
      Integer progress = null;
      // If "timestamp" is absent or null, the event is built with timestamp 0.
      long timestamp = 0;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "user_id": {
            userId = userIdAdapter.read(reader);
            break;
          }
          case "asset_id": {
            assetId = assetIdAdapter.read(reader);
            break;
          }
          case "device_code": {
            deviceCode = deviceCodeAdapter.read(reader);
            break;
          }
          case "packaging_task_id": {
            packagingTaskId = packagingTaskIdAdapter.read(reader);
            break;
          }
          case "download_id": {
            downloadId = downloadIdAdapter.read(reader);
            break;
          }
          // The same "event" to type mapping as in write; the two must stay in sync for the type
          // to round-trip.
          case "event": {
            type = typeAdapter.read(reader);
            break;
          }
          case "progress": {
            progress = progressAdapter.read(reader);
            break;
          }
          case "timestamp": {
            // Auto-unboxing is safe here because JSON null was already skipped above.
            timestamp = timestampAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // Missing string keys reach the constructor as null, and a missing progress stays null
      // rather than 0.
      return new AutoValue_SyncDownloadEvent(userId, assetId, deviceCode, packagingTaskId, downloadId, type, progress, timestamp);
    }
  }

}

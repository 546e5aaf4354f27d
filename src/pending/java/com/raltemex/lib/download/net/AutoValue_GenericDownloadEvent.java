/*
 * Converts a download event with a type, download id, app data, progress and timestamp to and from
 * JSON. The type property travels under the key event, the others under download_id, app_data,
 * progress and timestamp. Reading keeps null for absent strings and 0 for absent numbers, and
 * writing emits all five keys.
 */
package com.raltemex.lib.download.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GenericDownloadEvent extends $AutoValue_GenericDownloadEvent {

  AutoValue_GenericDownloadEvent(
      String type,
      String downloadId,
      String appData,
      int progress,
      long timestamp) {
    super(type, downloadId, appData, progress, timestamp);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GenericDownloadEvent> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> downloadIdAdapter;
    private final TypeAdapter<String> appDataAdapter;
    /**
     * Boxed adapters handle progress and timestamp, so their values are unboxed on read and boxed
     * on write.
     */
    private final TypeAdapter<Integer> progressAdapter;
    private final TypeAdapter<Long> timestampAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.downloadIdAdapter = gson.getAdapter(String.class);
      this.appDataAdapter = gson.getAdapter(String.class);
      this.progressAdapter = gson.getAdapter(Integer.class);
      this.timestampAdapter = gson.getAdapter(Long.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, GenericDownloadEvent object) throws IOException {
      jsonWriter.beginObject();
      // The type property uses the key event both here and in read, so the two directions agree.
      jsonWriter.name("event");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("download_id");
      downloadIdAdapter.write(jsonWriter, object.downloadId());
      jsonWriter.name("app_data");
      appDataAdapter.write(jsonWriter, object.appData());
      jsonWriter.name("progress");
      progressAdapter.write(jsonWriter, object.progress());
      jsonWriter.name("timestamp");
      timestampAdapter.write(jsonWriter, object.timestamp());
      jsonWriter.endObject();
    }
    @Override
    public GenericDownloadEvent read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String type = null;
      String downloadId = null;
      String appData = null;
      // The numeric defaults apply when a key is missing or null, so an event without progress
      // reads as progress 0.
      int progress = 0;
      long timestamp = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls before the switch keeps progressAdapter and timestampAdapter from
        // returning null, which would throw NullPointerException when unboxed into the int and
        // long locals.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "event": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "download_id": {
            downloadId = downloadIdAdapter.read(jsonReader);
            break;
          }
          case "app_data": {
            appData = appDataAdapter.read(jsonReader);
            break;
          }
          case "progress": {
            progress = progressAdapter.read(jsonReader);
            break;
          }
          case "timestamp": {
            // Example: {"event":"done","timestamp":1700} gives type "done", timestamp 1700,
            // progress 0, and null downloadId and appData.
            timestamp = timestampAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GenericDownloadEvent(type, downloadId, appData, progress, timestamp);
    }
  }
}

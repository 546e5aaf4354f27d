/*
 * Converts DownloadResponseData to and from a JSON object with one "download_id" string. read
 * builds the concrete AutoValue_DownloadResponseData value, and write takes values through their
 * downloadId accessor.
 */
package com.raltemex.lib.download.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DownloadResponseData extends $AutoValue_DownloadResponseData {

  AutoValue_DownloadResponseData(
      String downloadId) {
    super(downloadId);
  }

  /**
   * Maps the JSON name "download_id" to the downloadId property.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DownloadResponseData> {
    private final TypeAdapter<String> downloadIdAdapter;
    public GsonTypeAdapter(Gson gson) {
      // The String adapter is looked up once in the constructor, and every write and read call
      // reuses it.
      this.downloadIdAdapter = gson.getAdapter(String.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, DownloadResponseData object) throws IOException {
      jsonWriter.beginObject();
      // The key is written even when downloadId is null. In that case the String adapter emits
      // JSON null, which read then skips, so the value reads back as null.
      jsonWriter.name("download_id");
      downloadIdAdapter.write(jsonWriter, object.downloadId());
      jsonWriter.endObject();
    }
    @Override
    public DownloadResponseData read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null or array makes beginObject throw, because read does not check the
      // first token.
      jsonReader.beginObject();
      // Stays null when "download_id" is missing or is JSON null.
      String downloadId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls and unknown names leaves the reader positioned at the next name.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "download_id": {
            downloadId = downloadIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"download_id":"a1","extra":5} gives downloadId "a1", and "extra" is consumed by
      // the default branch.
      return new AutoValue_DownloadResponseData(downloadId);
    }
  }
}

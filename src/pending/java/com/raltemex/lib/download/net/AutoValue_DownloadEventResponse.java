/*
 * Converts a download event response, a status code, an optional message and optional response
 * data, to and from JSON under status_code, message and data. Writing omits message and data when
 * they are null, while reading leaves any absent or null key as null.
 */
package com.raltemex.lib.download.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DownloadEventResponse extends $AutoValue_DownloadEventResponse {

  AutoValue_DownloadEventResponse(
      String statusCode,
      String message,
      DownloadResponseData data) {
    super(statusCode, message, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DownloadEventResponse> {
    private final TypeAdapter<String> statusCodeAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<DownloadResponseData> dataAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.statusCodeAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      // The data property is read and written by whatever adapter Gson supplies for
      // DownloadResponseData.
      this.dataAdapter = gson.getAdapter(DownloadResponseData.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, DownloadEventResponse object) throws IOException {
      jsonWriter.beginObject();
      // status_code is always written, even when statusCode() returns null, unlike the two keys
      // below.
      jsonWriter.name("status_code");
      statusCodeAdapter.write(jsonWriter, object.statusCode());
      // Leaving out the key entirely when message is null keeps it out of the JSON whatever the
      // writer's null settings are.
      if (object.message() != null) {
        jsonWriter.name("message");
        messageAdapter.write(jsonWriter, object.message());
      }
      if (object.data() != null) {
        jsonWriter.name("data");
        dataAdapter.write(jsonWriter, object.data());
      }
      jsonWriter.endObject();
    }
    @Override
    public DownloadEventResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String statusCode = null;
      String message = null;
      DownloadResponseData data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null leaves the property null, the same result as an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "status_code": {
            statusCode = statusCodeAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            // Other keys are skipped, so {"status_code":"200","extra":1} gives statusCode "200"
            // with null message and data.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DownloadEventResponse(statusCode, message, data);
    }
  }
}

/*
 * Converts a pair of download event responses and a download event list to and from JSON under the
 * keys responses and list. Reading starts with an empty responses list and a null list, and keeps
 * those values for absent or null keys.
 */
package com.raltemex.lib.download.net;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_DownloadEventsResponses extends $AutoValue_DownloadEventsResponses {

  AutoValue_DownloadEventsResponses(
      List<DownloadEventResponse> responses,
      DownloadEventList list) {
    super(responses, list);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DownloadEventsResponses> {
    private final TypeAdapter<List<DownloadEventResponse>> responsesAdapter;
    private final TypeAdapter<DownloadEventList> listAdapter;
    public GsonTypeAdapter(Gson gson) {
      // The TypeToken subclass keeps the element type, so each array entry is read by the adapter
      // for DownloadEventResponse.
      this.responsesAdapter = gson.getAdapter(new TypeToken<List<DownloadEventResponse>>() {});
      this.listAdapter = gson.getAdapter(DownloadEventList.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, DownloadEventsResponses object) throws IOException {
      jsonWriter.beginObject();
      // Both keys are always written, whatever their values.
      jsonWriter.name("responses");
      responsesAdapter.write(jsonWriter, object.responses());
      jsonWriter.name("list");
      listAdapter.write(jsonWriter, object.list());
      jsonWriter.endObject();
    }
    @Override
    public DownloadEventsResponses read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Collections.emptyList is immutable, so a payload without responses yields a list that
      // rejects additions.
      List<DownloadEventResponse> responses = Collections.emptyList();
      DownloadEventList list = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Example: {"responses":null,"list":{...}} skips the null and keeps the empty responses
        // list, while list is read by the DownloadEventList adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "responses": {
            responses = responsesAdapter.read(jsonReader);
            break;
          }
          case "list": {
            list = listAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DownloadEventsResponses(responses, list);
    }
  }
}

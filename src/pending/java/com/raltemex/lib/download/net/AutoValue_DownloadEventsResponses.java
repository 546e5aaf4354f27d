package com.raltemex.lib.download.net;

import com.google.gson.c.a_2;
import com.google.gson.f;
import com.google.gson.s;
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

  /**
   * Top-level object holding "responses", a list, and "list", a single DownloadEventList.
   */
  public static final class GsonTypeAdapter extends s<DownloadEventsResponses> {
    private final s<List<DownloadEventResponse>> responsesAdapter;
    private final s<DownloadEventList> listAdapter;
    public GsonTypeAdapter(f gson) {
      this.responsesAdapter = gson.a(new a_2<List<DownloadEventResponse>>() {});
      this.listAdapter = gson.a(DownloadEventList.class);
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
      // An absent or null "responses" yields an immutable empty list; an absent or null "list"
      // stays null.
      List<DownloadEventResponse> responses = Collections.emptyList();
      DownloadEventList list = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped rather than assigned, so the default above survives.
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

/*
 * Converts a download event list, a remaining-download count plus a list of remote download items,
 * to and from JSON under the keys downloads_remaining and downloads. Missing or null keys fall
 * back to a count of 0 and an empty list.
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

final class AutoValue_DownloadEventList extends $AutoValue_DownloadEventList {

  AutoValue_DownloadEventList(
      int remaining,
      List<RemoteDownloadItem> downloads) {
    super(remaining, downloads);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DownloadEventList> {
    private final TypeAdapter<Integer> remainingAdapter;
    private final TypeAdapter<List<RemoteDownloadItem>> downloadsAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.remainingAdapter = gson.getAdapter(Integer.class);
      // The anonymous TypeToken subclass keeps the element type, so Gson's list adapter reads each
      // entry as a RemoteDownloadItem.
      this.downloadsAdapter = gson.getAdapter(new TypeToken<List<RemoteDownloadItem>>() {});
    }
    @Override
    public void write(JsonWriter jsonWriter, DownloadEventList object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("downloads_remaining");
      remainingAdapter.write(jsonWriter, object.remaining());
      jsonWriter.name("downloads");
      downloadsAdapter.write(jsonWriter, object.downloads());
      jsonWriter.endObject();
    }
    @Override
    public DownloadEventList read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // These defaults apply when a key is absent or null; the list from Collections.emptyList is
      // immutable.
      int remaining = 0;
      List<RemoteDownloadItem> downloads = Collections.emptyList();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping JSON nulls here also keeps the Integer read from unboxing null into remaining,
        // which would throw NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "downloads_remaining": {
            // Example: {"downloads_remaining":3} gives remaining 3 and an empty downloads list.
            remaining = remainingAdapter.read(jsonReader);
            break;
          }
          case "downloads": {
            downloads = downloadsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DownloadEventList(remaining, downloads);
    }
  }
}

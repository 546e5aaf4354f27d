/*
 * Immutable response holding a download limit, the remaining and rate-limited counts, and a list
 * of remote download items, with a Gson adapter for its JSON form. The three counters are
 * primitive ints, and the list gets an empty default on read, so parsing never produces a null
 * property. write always emits all four keys under their snake_case names.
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
import java.util.List;

final class AutoValue_RemoteDownloadsResponse extends $AutoValue_RemoteDownloadsResponse {

  AutoValue_RemoteDownloadsResponse(
      int downloadsLimit,
      int downloadsRemaining,
      int downloadsRateLimited,
      List<RemoteDownloadItem> downloads) {
    super(downloadsLimit, downloadsRemaining, downloadsRateLimited, downloads);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RemoteDownloadsResponse> {
    private final TypeAdapter<Integer> downloadsLimitAdapter;
    private final TypeAdapter<Integer> downloadsRemainingAdapter;
    private final TypeAdapter<Integer> downloadsRateLimitedAdapter;
    private final TypeAdapter<List<RemoteDownloadItem>> downloadsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.downloadsLimitAdapter = gson.getAdapter(Integer.class);
      this.downloadsRemainingAdapter = gson.getAdapter(Integer.class);
      this.downloadsRateLimitedAdapter = gson.getAdapter(Integer.class);
      this.downloadsAdapter = gson.getAdapter(new TypeToken<List<RemoteDownloadItem>>() {});
    }

    @Override
    public void write(JsonWriter writer, RemoteDownloadsResponse object) throws IOException {
      // The int properties are boxed to Integer so they can be passed to the Integer delegate
      // adapters. No key is ever omitted.
      writer.beginObject();
      writer.name("downloads_limit");
      downloadsLimitAdapter.write(writer, object.downloadsLimit());
      writer.name("downloads_remaining");
      downloadsRemainingAdapter.write(writer, object.downloadsRemaining());
      writer.name("downloads_rate_limited");
      downloadsRateLimitedAdapter.write(writer, object.downloadsRateLimited());
      writer.name("downloads");
      downloadsAdapter.write(writer, object.downloads());
      writer.endObject();
    }

    /**
     * Keys are matched in any order and unknown ones are skipped. For example, {"downloads_limit":
     * 5} gives limit 5, remaining 0, rateLimited 0 and an empty downloads list.
     */
    @Override
    public RemoteDownloadsResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      // The primitive defaults mean an absent counter cannot be told apart from an explicit 0
      // after parsing.
      int downloadsLimit = 0;
      int downloadsRemaining = 0;
      int downloadsRateLimited = 0;
      List<RemoteDownloadItem> downloads = Collections.emptyList();
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Skipping JSON nulls here also protects the int assignments below, which would otherwise
        // unbox a null Integer and throw.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "downloads_limit": {
            downloadsLimit = downloadsLimitAdapter.read(reader);
            break;
          }
          case "downloads_remaining": {
            downloadsRemaining = downloadsRemainingAdapter.read(reader);
            break;
          }
          case "downloads_rate_limited": {
            downloadsRateLimited = downloadsRateLimitedAdapter.read(reader);
            break;
          }
          case "downloads": {
            // Element parsing is delegated through the TypeToken-resolved adapter for
            // RemoteDownloadItem elements.
            downloads = downloadsAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_RemoteDownloadsResponse(downloadsLimit, downloadsRemaining, downloadsRateLimited, downloads);
    }
  }

}

/*
 * Holds a record tying a file's path and source URI to an id and a download id. A Gson adapter
 * writes all four properties as one JSON object and reads them back in any key order.
 */
package com.raltemex.lib.download.store;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DownloadFile extends $AutoValue_DownloadFile {

  AutoValue_DownloadFile(
      final String id,
      final String downloadId,
      final String path,
      final String sourceUri) {
    super(id, downloadId, path, sourceUri);
  }

  /**
   * GSON type adapter for DownloadFile.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DownloadFile> {

    /**
     * One String delegate per property, taken from the Gson passed to the constructor.
     */
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> downloadIdAdapter;
    private final TypeAdapter<String> pathAdapter;
    private final TypeAdapter<String> sourceUriAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.downloadIdAdapter = gson.getAdapter(String.class);
      this.pathAdapter = gson.getAdapter(String.class);
      this.sourceUriAdapter = gson.getAdapter(String.class);
    }

    /**
     * All four names are always written, in the order id, downloadId, path, sourceUri, with
     * whatever value each accessor returns, null included.
     */
    @Override
    public void write(final JsonWriter writer, final DownloadFile object) throws IOException {
      writer.beginObject();
      writer.name("id");
      idAdapter.write(writer, object.id());
      writer.name("downloadId");
      downloadIdAdapter.write(writer, object.downloadId());
      writer.name("path");
      pathAdapter.write(writer, object.path());
      writer.name("sourceUri");
      sourceUriAdapter.write(writer, object.sourceUri());
      writer.endObject();
    }

    @Override
    public DownloadFile read(final JsonReader reader) throws IOException {
      reader.beginObject();
      // For input {"id":"f1","path":null,"size":3}, localId becomes "f1" and path stays null
      // through the null check. The "size" key is skipped as unknown, and the constructor gets
      // ("f1", null, null, null).
      String localId = null;
      String localDownloadId = null;
      String localPath = null;
      String localSourceUri = null;
      while (reader.hasNext()) {
        final String name = reader.nextName();
        // Null values are skipped before the switch, so the String delegates are never asked to
        // read them.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (name) {
          case "id":
            localId = idAdapter.read(reader);
            break;
          case "downloadId":
            localDownloadId = downloadIdAdapter.read(reader);
            break;
          case "path":
            localPath = pathAdapter.read(reader);
            break;
          case "sourceUri":
            localSourceUri = sourceUriAdapter.read(reader);
            break;
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_DownloadFile(
          localId,
          localDownloadId,
          localPath,
          localSourceUri);
    }
  }

}

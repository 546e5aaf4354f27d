/*
 * Holds the details of one download variant and converts it to and from a JSON object with Gson.
 * The variant has four ids, a URL, an optional pssh string and a size held in a long. write emits
 * the properties in a fixed order and drops only pssh when it is null. read fills locals from keys
 * in any order and builds the value once the object ends.
 */
package com.raltemex.lib.download.store;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LocalVariant extends $AutoValue_LocalVariant {

  AutoValue_LocalVariant(
      final String id,
      final String packagingTaskId,
      final String assetId,
      final String videoId,
      final String url,
      final String pssh,
      final long size) {
    super(id, packagingTaskId, assetId, videoId, url, pssh, size);
  }

  /**
   * GSON type adapter for LocalVariant.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<LocalVariant> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> packagingTaskIdAdapter;
    private final TypeAdapter<String> assetIdAdapter;
    private final TypeAdapter<String> videoIdAdapter;
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> psshAdapter;
    /**
     * The boxed Long delegate carries the primitive size: the value is boxed on write and unboxed
     * into the long local on read.
     */
    private final TypeAdapter<Long> sizeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.packagingTaskIdAdapter = gson.getAdapter(String.class);
      this.assetIdAdapter = gson.getAdapter(String.class);
      this.videoIdAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.psshAdapter = gson.getAdapter(String.class);
      this.sizeAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(final JsonWriter writer, final LocalVariant object) throws IOException {
      writer.beginObject();
      writer.name("id");
      idAdapter.write(writer, object.id());
      writer.name("packagingTaskId");
      packagingTaskIdAdapter.write(writer, object.packagingTaskId());
      writer.name("assetId");
      assetIdAdapter.write(writer, object.assetId());
      writer.name("videoId");
      videoIdAdapter.write(writer, object.videoId());
      writer.name("url");
      urlAdapter.write(writer, object.url());
      // pssh is the only optional key here; the other six names always appear in the output.
      if (object.pssh() != null) {
        writer.name("pssh");
        psshAdapter.write(writer, object.pssh());
      }
      writer.name("size");
      // object.size() is boxed to Long, so this value is never null.
      sizeAdapter.write(writer, object.size());
      writer.endObject();
    }

    @Override
    public LocalVariant read(final JsonReader reader) throws IOException {
      reader.beginObject();
      String localId = null;
      String localPackagingTaskId = null;
      String localAssetId = null;
      String localVideoId = null;
      String localUrl = null;
      String localPssh = null;
      // size defaults to 0 when the key is absent or null. Such a variant reads the same as one
      // whose size really was 0.
      long localSize = 0;
      while (reader.hasNext()) {
        final String name = reader.nextName();
        // The null skip matters for size. Without it, the Long delegate could return null, and
        // unboxing into localSize would throw NullPointerException.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (name) {
          case "id":
            localId = idAdapter.read(reader);
            break;
          case "packagingTaskId":
            localPackagingTaskId = packagingTaskIdAdapter.read(reader);
            break;
          case "assetId":
            localAssetId = assetIdAdapter.read(reader);
            break;
          case "videoId":
            localVideoId = videoIdAdapter.read(reader);
            break;
          case "url":
            localUrl = urlAdapter.read(reader);
            break;
          case "pssh":
            localPssh = psshAdapter.read(reader);
            break;
          case "size":
            // Example: "size": 1048576 sets localSize to 1048576; a later duplicate "size" key
            // would overwrite it.
            localSize = sizeAdapter.read(reader);
            break;
          default:
            // Unknown keys have their whole value skipped.
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_LocalVariant(
          localId,
          localPackagingTaskId,
          localAssetId,
          localVideoId,
          localUrl,
          localPssh,
          localSize);
    }
  }

}

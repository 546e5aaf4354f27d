/*
 * Holds a download error record and converts it to and from a JSON object with Gson. The
 * constructor passes all seven values to the superclass. The nested adapter's write emits one name
 * per property in a fixed order. Its read collects names in any order into locals and calls that
 * constructor once the object closes. Each property goes through its own delegate adapter, looked
 * up from the Gson instance given to the adapter.
 */
package com.raltemex.lib.download.store;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

final class AutoValue_DownloadError extends $AutoValue_DownloadError {

  AutoValue_DownloadError(
      final String id,
      final String downloadId,
      final String reason,
      final String message,
      final String type,
      final Date createdAt,
      final Date handledAt) {
    super(id, downloadId, reason, message, type, createdAt, handledAt);
  }

  /**
   * GSON type adapter for DownloadError.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DownloadError> {

    /**
     * The delegates are fetched once per adapter instance, in the constructor, so write and read
     * don't look them up on every call.
     */
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> downloadIdAdapter;
    private final TypeAdapter<String> reasonAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Date> createdAtAdapter;
    private final TypeAdapter<Date> handledAtAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.downloadIdAdapter = gson.getAdapter(String.class);
      this.reasonAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(Date.class);
      this.handledAtAdapter = gson.getAdapter(Date.class);
    }

    /**
     * Writes id, downloadId, message, type and createdAt with whatever the accessor returns, null
     * included. The reason and handledAt names are left out entirely when those values are null,
     * so a reader sees no key rather than a null value.
     */
    @Override
    public void write(final JsonWriter writer, final DownloadError object) throws IOException {
      writer.beginObject();
      writer.name("id");
      idAdapter.write(writer, object.id());
      writer.name("downloadId");
      downloadIdAdapter.write(writer, object.downloadId());
      if (object.reason() != null) {
        writer.name("reason");
        reasonAdapter.write(writer, object.reason());
      }
      writer.name("message");
      messageAdapter.write(writer, object.message());
      writer.name("type");
      typeAdapter.write(writer, object.type());
      writer.name("createdAt");
      createdAtAdapter.write(writer, object.createdAt());
      if (object.handledAt() != null) {
        writer.name("handledAt");
        handledAtAdapter.write(writer, object.handledAt());
      }
      writer.endObject();
    }

    @Override
    public DownloadError read(final JsonReader reader) throws IOException {
      reader.beginObject();
      // Each local starts as null, which is what a missing key produces. A key repeated in the
      // input overwrites the earlier value, so the last occurrence wins.
      String localId = null;
      String localDownloadId = null;
      String localReason = null;
      String localMessage = null;
      String localType = null;
      Date localCreatedAt = null;
      Date localHandledAt = null;
      while (reader.hasNext()) {
        final String name = reader.nextName();
        // A JSON null is consumed and ignored, so {"reason": null} leaves localReason null,
        // exactly as if the key were absent.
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
          case "reason":
            localReason = reasonAdapter.read(reader);
            break;
          case "message":
            localMessage = messageAdapter.read(reader);
            break;
          case "type":
            localType = typeAdapter.read(reader);
            break;
          case "createdAt":
            localCreatedAt = createdAtAdapter.read(reader);
            break;
          case "handledAt":
            localHandledAt = handledAtAdapter.read(reader);
            break;
          // Unknown names have their whole value skipped, nested objects or arrays included, so
          // extra keys don't break reading.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      // Any value not found in the input reaches the constructor as null.
      return new AutoValue_DownloadError(
          localId,
          localDownloadId,
          localReason,
          localMessage,
          localType,
          localCreatedAt,
          localHandledAt);
    }
  }

}

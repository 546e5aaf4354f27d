/*
 * Holds a locally stored download record and maps it to and from a JSON object with Gson. The
 * record covers ids, the user, notification and variant details, format, timestamps, collected
 * errors, asset metadata, state text and a file count. Nested values such as the notification,
 * variant, error list and metadata go to delegate adapters from the same Gson, so their JSON shape
 * is whatever those adapters produce. Reading accepts missing, null, unknown and reordered keys
 * and fills in defaults before calling the constructor.
 */
package com.raltemex.lib.download.store;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raltemex.lib.download.client.AssetMetadata;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class AutoValue_LocalDownload extends $AutoValue_LocalDownload {

  AutoValue_LocalDownload(
      final String id,
      final LocalNotification localNotification,
      final LocalVariant localVariant,
      final String remoteId,
      final String userId,
      final byte[] offlineLicenseId,
      final String encodingFormat,
      final String codec,
      final Date createdAt,
      final Date updatedAt,
      final List<DownloadError> errors,
      final AssetMetadata assetMetadata,
      final String localState,
      final int totalFilesCount) {
    super(id, localNotification, localVariant, remoteId, userId, offlineLicenseId, encodingFormat, codec, createdAt, updatedAt, errors, assetMetadata, localState, totalFilesCount);
  }

  /**
   * GSON type adapter for LocalDownload.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<LocalDownload> {

    /**
     * One delegate per property, resolved once in the constructor and reused by every write and
     * read.
     */
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<LocalNotification> localNotificationAdapter;
    private final TypeAdapter<LocalVariant> localVariantAdapter;
    private final TypeAdapter<String> remoteIdAdapter;
    private final TypeAdapter<String> userIdAdapter;
    /**
     * The byte array goes through the supplied Gson's adapter for byte[], so its JSON form is
     * decided there and not in this class.
     */
    private final TypeAdapter<byte[]> offlineLicenseIdAdapter;
    private final TypeAdapter<String> encodingFormatAdapter;
    private final TypeAdapter<String> codecAdapter;
    private final TypeAdapter<Date> createdAtAdapter;
    private final TypeAdapter<Date> updatedAtAdapter;
    private final TypeAdapter<List<DownloadError>> errorsAdapter;
    private final TypeAdapter<AssetMetadata> assetMetadataAdapter;
    private final TypeAdapter<String> localStateAdapter;
    private final TypeAdapter<Integer> totalFilesCountAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.localNotificationAdapter = gson.getAdapter(LocalNotification.class);
      this.localVariantAdapter = gson.getAdapter(LocalVariant.class);
      this.remoteIdAdapter = gson.getAdapter(String.class);
      this.userIdAdapter = gson.getAdapter(String.class);
      this.offlineLicenseIdAdapter = gson.getAdapter(byte[].class);
      this.encodingFormatAdapter = gson.getAdapter(String.class);
      this.codecAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(Date.class);
      this.updatedAtAdapter = gson.getAdapter(Date.class);
      // The anonymous TypeToken subclass keeps the element type DownloadError. Gson can then
      // supply a list adapter that uses the DownloadError adapter for each element.
      this.errorsAdapter = gson.getAdapter(new TypeToken<List<DownloadError>>() {});
      this.assetMetadataAdapter = gson.getAdapter(AssetMetadata.class);
      this.localStateAdapter = gson.getAdapter(String.class);
      this.totalFilesCountAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Only remoteId and offlineLicenseId are left out when null. Every other name is written with
     * the accessor's value, null included.
     */
    @Override
    public void write(final JsonWriter writer, final LocalDownload object) throws IOException {
      writer.beginObject();
      writer.name("id");
      idAdapter.write(writer, object.id());
      writer.name("localNotification");
      localNotificationAdapter.write(writer, object.localNotification());
      writer.name("localVariant");
      localVariantAdapter.write(writer, object.localVariant());
      if (object.remoteId() != null) {
        writer.name("remoteId");
        remoteIdAdapter.write(writer, object.remoteId());
      }
      writer.name("userId");
      userIdAdapter.write(writer, object.userId());
      if (object.offlineLicenseId() != null) {
        writer.name("offlineLicenseId");
        offlineLicenseIdAdapter.write(writer, object.offlineLicenseId());
      }
      writer.name("encodingFormat");
      encodingFormatAdapter.write(writer, object.encodingFormat());
      writer.name("codec");
      codecAdapter.write(writer, object.codec());
      writer.name("createdAt");
      createdAtAdapter.write(writer, object.createdAt());
      writer.name("updatedAt");
      updatedAtAdapter.write(writer, object.updatedAt());
      writer.name("errors");
      errorsAdapter.write(writer, object.errors());
      writer.name("assetMetadata");
      assetMetadataAdapter.write(writer, object.assetMetadata());
      writer.name("localState");
      localStateAdapter.write(writer, object.localState());
      writer.name("totalFilesCount");
      // The int from totalFilesCount is boxed to Integer for the delegate, so this value is never
      // null.
      totalFilesCountAdapter.write(writer, object.totalFilesCount());
      writer.endObject();
    }

    @Override
    public LocalDownload read(final JsonReader reader) throws IOException {
      reader.beginObject();
      String localId = null;
      LocalNotification localLocalNotification = null;
      LocalVariant localLocalVariant = null;
      String localRemoteId = null;
      String localUserId = null;
      byte[] localOfflineLicenseId = null;
      String localEncodingFormat = null;
      String localCodec = null;
      Date localCreatedAt = null;
      Date localUpdatedAt = null;
      // errors defaults to an empty immutable list, so an absent or null "errors" key yields an
      // empty list rather than null. A present key replaces it with whatever the list adapter
      // returns.
      List<DownloadError> localErrors = Collections.emptyList();
      AssetMetadata localAssetMetadata = null;
      String localLocalState = null;
      // A missing or null count leaves 0.
      int localTotalFilesCount = 0;
      while (reader.hasNext()) {
        final String name = reader.nextName();
        // Skipping nulls here also means the Integer read for totalFilesCount is never null when
        // it is unboxed into the int local below.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (name) {
          case "id":
            localId = idAdapter.read(reader);
            break;
          case "localNotification":
            localLocalNotification = localNotificationAdapter.read(reader);
            break;
          case "localVariant":
            localLocalVariant = localVariantAdapter.read(reader);
            break;
          case "remoteId":
            localRemoteId = remoteIdAdapter.read(reader);
            break;
          case "userId":
            localUserId = userIdAdapter.read(reader);
            break;
          case "offlineLicenseId":
            localOfflineLicenseId = offlineLicenseIdAdapter.read(reader);
            break;
          case "encodingFormat":
            localEncodingFormat = encodingFormatAdapter.read(reader);
            break;
          case "codec":
            localCodec = codecAdapter.read(reader);
            break;
          case "createdAt":
            localCreatedAt = createdAtAdapter.read(reader);
            break;
          case "updatedAt":
            localUpdatedAt = updatedAtAdapter.read(reader);
            break;
          case "errors":
            localErrors = errorsAdapter.read(reader);
            break;
          case "assetMetadata":
            localAssetMetadata = assetMetadataAdapter.read(reader);
            break;
          case "localState":
            localLocalState = localStateAdapter.read(reader);
            break;
          case "totalFilesCount":
            // Unboxed into the int local; the null check above keeps this from receiving null.
            localTotalFilesCount = totalFilesCountAdapter.read(reader);
            break;
          // Unknown keys have their whole value skipped.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      // Ids, timestamps and nested objects not found in the input are passed on as null. Only
      // errors and totalFilesCount have non-null defaults.
      return new AutoValue_LocalDownload(
          localId,
          localLocalNotification,
          localLocalVariant,
          localRemoteId,
          localUserId,
          localOfflineLicenseId,
          localEncodingFormat,
          localCodec,
          localCreatedAt,
          localUpdatedAt,
          localErrors,
          localAssetMetadata,
          localLocalState,
          localTotalFilesCount);
    }
  }

}

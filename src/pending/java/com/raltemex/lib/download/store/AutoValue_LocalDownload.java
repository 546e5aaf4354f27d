package com.raltemex.lib.download.store;

import com.google.gson.c.a_2;
import com.google.gson.f;
import com.google.gson.s;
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
  public static final class GsonTypeAdapter extends s<LocalDownload> {

    private final s<String> idAdapter;
    private final s<LocalNotification> localNotificationAdapter;
    private final s<LocalVariant> localVariantAdapter;
    private final s<String> remoteIdAdapter;
    private final s<String> userIdAdapter;
    private final s<byte[]> offlineLicenseIdAdapter;
    private final s<String> encodingFormatAdapter;
    private final s<String> codecAdapter;
    private final s<Date> createdAtAdapter;
    private final s<Date> updatedAtAdapter;
    private final s<List<DownloadError>> errorsAdapter;
    private final s<AssetMetadata> assetMetadataAdapter;
    private final s<String> localStateAdapter;
    private final s<Integer> totalFilesCountAdapter;

    public GsonTypeAdapter(f gson) {
      this.idAdapter = gson.a(String.class);
      this.localNotificationAdapter = gson.a(LocalNotification.class);
      this.localVariantAdapter = gson.a(LocalVariant.class);
      this.remoteIdAdapter = gson.a(String.class);
      this.userIdAdapter = gson.a(String.class);
      this.offlineLicenseIdAdapter = gson.a(byte[].class);
      this.encodingFormatAdapter = gson.a(String.class);
      this.codecAdapter = gson.a(String.class);
      this.createdAtAdapter = gson.a(Date.class);
      this.updatedAtAdapter = gson.a(Date.class);
      // The anonymous subclass keeps the full List<DownloadError> type, which a plain List.class
      // would lose to erasure.
      this.errorsAdapter = gson.a(new a_2<List<DownloadError>>() {});
      this.assetMetadataAdapter = gson.a(AssetMetadata.class);
      this.localStateAdapter = gson.a(String.class);
      // The count is an int property but is handled through Integer, so it is boxed on write and
      // unboxed on read.
      this.totalFilesCountAdapter = gson.a(Integer.class);
    }

    @Override
    public void write(final JsonWriter writer, final LocalDownload object) throws IOException {
      writer.beginObject();
      writer.name("id");
      idAdapter.write(writer, object.id());
      writer.name("localNotification");
      localNotificationAdapter.write(writer, object.localNotification());
      writer.name("localVariant");
      localVariantAdapter.write(writer, object.localVariant());
      // remoteId is omitted when null.
      if (object.remoteId() != null) {
        writer.name("remoteId");
        remoteIdAdapter.write(writer, object.remoteId());
      }
      writer.name("userId");
      userIdAdapter.write(writer, object.userId());
      // offlineLicenseId is likewise omitted when null; all other keys, errors included, are
      // always written.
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
      // errors default to an empty list rather than null, so a record without the key, or with a
      // JSON null there, still yields a list. That default cannot be modified.
      List<DownloadError> localErrors = Collections.emptyList();
      AssetMetadata localAssetMetadata = null;
      String localLocalState = null;
      // A missing or null count reads as 0, which cannot be told apart from a stored zero.
      int localTotalFilesCount = 0;
      while (reader.hasNext()) {
        final String name = reader.nextName();
        // An explicit JSON null is skipped, leaving each property at its default: null, the empty
        // errors list, or 0 for the count.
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
            // The null check above keeps a JSON null from reaching this unboxing into int, which
            // would throw NullPointerException.
            localTotalFilesCount = totalFilesCountAdapter.read(reader);
            break;
          // Unknown keys are skipped, so records carrying extra properties still parse.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      // No required-property check happens here; absent keys arrive as null, the empty list or 0.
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

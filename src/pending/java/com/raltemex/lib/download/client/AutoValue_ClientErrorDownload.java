/*
 * Holds the ten properties of a ClientErrorDownload as an immutable value: the download's
 * identifiers, notification, creation time, metadata and Downloads handle, plus an error code and
 * a localized message. Instances come from the nested Builder, whose build checks that every
 * property is set before it calls the private constructor. The accessors return the stored fields.
 * equals, hashCode and toString are derived from the same ten fields in the same order, so
 * instances with equal fields compare equal and hash alike.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.NonNull;

import java.util.Date;

final class AutoValue_ClientErrorDownload extends ClientErrorDownload {

  private final String assetId;
  private final String userId;
  private final String localId;
  private final String videoId;
  private final DownloadNotification notification;
  private final Date createdAt;
  private final AssetMetadata assetMetadata;
  private final Downloads downloadsApi;
  private final String code;
  private final String localizedMessage;

  /**
   * Private, so the nested Builder's build is the path shown here for creating instances. It
   * stores each reference as given and relies on build having already rejected nulls.
   */
  private AutoValue_ClientErrorDownload(
      String assetId,
      String userId,
      String localId,
      String videoId,
      DownloadNotification notification,
      Date createdAt,
      AssetMetadata assetMetadata,
      Downloads downloadsApi,
      String code,
      String localizedMessage) {
    this.assetId = assetId;
    this.userId = userId;
    this.localId = localId;
    this.videoId = videoId;
    this.notification = notification;
    this.createdAt = createdAt;
    this.assetMetadata = assetMetadata;
    this.downloadsApi = downloadsApi;
    this.code = code;
    this.localizedMessage = localizedMessage;
  }

  @NonNull
  @Override
  public String assetId() {
    return assetId;
  }

  @NonNull
  @Override
  public String userId() {
    return userId;
  }

  @NonNull
  @Override
  public String localId() {
    return localId;
  }

  @NonNull
  @Override
  public String videoId() {
    return videoId;
  }

  @NonNull
  @Override
  public DownloadNotification notification() {
    return notification;
  }

  @NonNull
  @Override
  public Date createdAt() {
    return createdAt;
  }

  @NonNull
  @Override
  public AssetMetadata assetMetadata() {
    return assetMetadata;
  }

  @NonNull
  @Override
  public Downloads downloadsApi() {
    return downloadsApi;
  }

  @NonNull
  @Override
  public String code() {
    return code;
  }

  @NonNull
  @Override
  public String localizedMessage() {
    return localizedMessage;
  }

  @Override
  public String toString() {
    return "ClientErrorDownload{"
        + "assetId=" + assetId + ", "
        + "userId=" + userId + ", "
        + "localId=" + localId + ", "
        + "videoId=" + videoId + ", "
        + "notification=" + notification + ", "
        + "createdAt=" + createdAt + ", "
        + "assetMetadata=" + assetMetadata + ", "
        + "downloadsApi=" + downloadsApi + ", "
        + "code=" + code + ", "
        + "localizedMessage=" + localizedMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ClientErrorDownload, not only this class, and compares through the other
    // object's accessors, so field values alone decide equality. Each field is compared with its
    // own equals; createdAt, for example, is compared as a Date value rather than as a reference.
    if (o instanceof ClientErrorDownload) {
      ClientErrorDownload that = (ClientErrorDownload) o;
      return (this.assetId.equals(that.assetId()))
           && (this.userId.equals(that.userId()))
           && (this.localId.equals(that.localId()))
           && (this.videoId.equals(that.videoId()))
           && (this.notification.equals(that.notification()))
           && (this.createdAt.equals(that.createdAt()))
           && (this.assetMetadata.equals(that.assetMetadata()))
           && (this.downloadsApi.equals(that.downloadsApi()))
           && (this.code.equals(that.code()))
           && (this.localizedMessage.equals(that.localizedMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: multiply by 1000003, then XOR in the next field's
    // hash, letting int overflow wrap. Starting from 1, the first step gives 1000003 ^
    // assetId.hashCode(), and each later field is mixed in the same way. Equal fields therefore
    // give equal hashes, while reordering the steps changes the result.
    int h0 = 1;
    h0 *= 1000003;
    h0 ^= this.assetId.hashCode();
    h0 *= 1000003;
    h0 ^= this.userId.hashCode();
    h0 *= 1000003;
    h0 ^= this.localId.hashCode();
    h0 *= 1000003;
    h0 ^= this.videoId.hashCode();
    h0 *= 1000003;
    h0 ^= this.notification.hashCode();
    h0 *= 1000003;
    h0 ^= this.createdAt.hashCode();
    h0 *= 1000003;
    h0 ^= this.assetMetadata.hashCode();
    h0 *= 1000003;
    h0 ^= this.downloadsApi.hashCode();
    h0 *= 1000003;
    h0 ^= this.code.hashCode();
    h0 *= 1000003;
    h0 ^= this.localizedMessage.hashCode();
    return h0;
  }

  /**
   * Mutable collector for the ten properties. Each setter stores its value unchecked, null
   * included, and returns this for chaining, so validation happens only in build.
   */
  static final class Builder extends ClientErrorDownload.Builder {
    private String assetId;
    private String userId;
    private String localId;
    private String videoId;
    private DownloadNotification notification;
    private Date createdAt;
    private AssetMetadata assetMetadata;
    private Downloads downloadsApi;
    private String code;
    private String localizedMessage;
    Builder() {
    }
    /**
     * Copies every property from an existing instance, so a caller can change a few fields and
     * build a new value while the source stays as it was.
     */
    Builder(ClientErrorDownload source) {
      this.assetId = source.assetId();
      this.userId = source.userId();
      this.localId = source.localId();
      this.videoId = source.videoId();
      this.notification = source.notification();
      this.createdAt = source.createdAt();
      this.assetMetadata = source.assetMetadata();
      this.downloadsApi = source.downloadsApi();
      this.code = source.code();
      this.localizedMessage = source.localizedMessage();
    }
    @Override
    public ClientErrorDownload.Builder assetId(String assetId) {
      this.assetId = assetId;
      return this;
    }
    @Override
    public ClientErrorDownload.Builder userId(String userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public ClientErrorDownload.Builder localId(String localId) {
      this.localId = localId;
      return this;
    }
    @Override
    public ClientErrorDownload.Builder videoId(String videoId) {
      this.videoId = videoId;
      return this;
    }
    @Override
    public ClientErrorDownload.Builder notification(DownloadNotification notification) {
      this.notification = notification;
      return this;
    }
    @Override
    public ClientErrorDownload.Builder createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public ClientErrorDownload.Builder assetMetadata(AssetMetadata assetMetadata) {
      this.assetMetadata = assetMetadata;
      return this;
    }
    @Override
    public ClientErrorDownload.Builder downloadsApi(Downloads downloadsApi) {
      this.downloadsApi = downloadsApi;
      return this;
    }
    @Override
    public ClientErrorDownload.Builder code(String code) {
      this.code = code;
      return this;
    }
    @Override
    public ClientErrorDownload.Builder localizedMessage(String localizedMessage) {
      this.localizedMessage = localizedMessage;
      return this;
    }
    @Override
    public ClientErrorDownload build() {
      // Collects the name of every unset property instead of failing on the first, so one
      // exception lists them all. With code and localizedMessage unset, for example, the message
      // is "Missing required properties: code localizedMessage".
      String missing = "";
      if (assetId == null) {
        missing += " assetId";
      }
      if (userId == null) {
        missing += " userId";
      }
      if (localId == null) {
        missing += " localId";
      }
      if (videoId == null) {
        missing += " videoId";
      }
      if (notification == null) {
        missing += " notification";
      }
      if (createdAt == null) {
        missing += " createdAt";
      }
      if (assetMetadata == null) {
        missing += " assetMetadata";
      }
      if (downloadsApi == null) {
        missing += " downloadsApi";
      }
      if (code == null) {
        missing += " code";
      }
      if (localizedMessage == null) {
        missing += " localizedMessage";
      }
      // Throwing here keeps the non-null guarantee that the accessors, equals and hashCode depend
      // on, since those call methods on each field without null checks.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ClientErrorDownload(
          this.assetId,
          this.userId,
          this.localId,
          this.videoId,
          this.notification,
          this.createdAt,
          this.assetMetadata,
          this.downloadsApi,
          this.code,
          this.localizedMessage);
    }
  }

}

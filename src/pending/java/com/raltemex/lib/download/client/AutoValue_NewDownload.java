/*
 * Holds a new download's eight required properties as an immutable value, compared and hashed by
 * value. Instances come only from the nested Builder because the constructor is private. The
 * builder accepts properties in any order and may be seeded from an existing NewDownload. Its
 * build() throws IllegalStateException naming every property left unset, so no field of a built
 * value is null, which the unguarded equals and hashCode rely on.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.NonNull;

import java.util.Date;

/**
 * AutoValue for {@link NewDownload}.
 *
 */
final class AutoValue_NewDownload extends NewDownload {

  /**
   * Final fields set once in the constructor; the value has no setters.
   */
  private final String assetId;
  private final String userId;
  private final String localId;
  private final String videoId;
  private final DownloadNotification notification;
  private final Date createdAt;
  private final AssetMetadata assetMetadata;
  private final Downloads downloadsApi;

  /**
   * Performs no validation of its own; the null checks in Builder.build() run before it is ever
   * called.
   */
  private AutoValue_NewDownload(
      String assetId,
      String userId,
      String localId,
      String videoId,
      DownloadNotification notification,
      Date createdAt,
      AssetMetadata assetMetadata,
      Downloads downloadsApi) {
    this.assetId = assetId;
    this.userId = userId;
    this.localId = localId;
    this.videoId = videoId;
    this.notification = notification;
    this.createdAt = createdAt;
    this.assetMetadata = assetMetadata;
    this.downloadsApi = downloadsApi;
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

  @Override
  public String toString() {
    // Produces text of the form NewDownload{assetId=..., ..., downloadsApi=...}, with each
    // property formatted by its own toString.
    return "NewDownload{"
        + "assetId=" + assetId + ", "
        + "userId=" + userId + ", "
        + "localId=" + localId + ", "
        + "videoId=" + videoId + ", "
        + "notification=" + notification + ", "
        + "createdAt=" + createdAt + ", "
        + "assetMetadata=" + assetMetadata + ", "
        + "downloadsApi=" + downloadsApi
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Uses instanceof against NewDownload, so equality is by property values across any
    // implementation, and null or other types fall through to false.
    if (o instanceof NewDownload) {
      NewDownload that = (NewDownload) o;
      return (this.assetId.equals(that.assetId()))
           && (this.userId.equals(that.userId()))
           && (this.localId.equals(that.localId()))
           && (this.videoId.equals(that.videoId()))
           && (this.notification.equals(that.notification()))
           && (this.createdAt.equals(that.createdAt()))
           && (this.assetMetadata.equals(that.assetMetadata()))
           && (this.downloadsApi.equals(that.downloadsApi()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the eight property hashes in declaration order, multiplying the running value by
    // 1000003 before each XOR so that the same hashes in a different order give a different
    // result; overflow wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.assetId.hashCode();
    h *= 1000003;
    h ^= this.userId.hashCode();
    h *= 1000003;
    h ^= this.localId.hashCode();
    h *= 1000003;
    h ^= this.videoId.hashCode();
    h *= 1000003;
    h ^= this.notification.hashCode();
    h *= 1000003;
    h ^= this.createdAt.hashCode();
    h *= 1000003;
    h ^= this.assetMetadata.hashCode();
    h *= 1000003;
    h ^= this.downloadsApi.hashCode();
    return h;
  }

  /**
   * Gathers properties one at a time; a setter may be called again to overwrite a value, and the
   * last call wins.
   */
  static final class Builder extends NewDownload.Builder {
    private String assetId;
    private String userId;
    private String localId;
    private String videoId;
    private DownloadNotification notification;
    private Date createdAt;
    private AssetMetadata assetMetadata;
    private Downloads downloadsApi;
    Builder() {
    }
    /**
     * Seeds the builder with every property of an existing value, so a caller can adjust some of
     * them and build a separate NewDownload.
     */
    Builder(NewDownload source) {
      this.assetId = source.assetId();
      this.userId = source.userId();
      this.localId = source.localId();
      this.videoId = source.videoId();
      this.notification = source.notification();
      this.createdAt = source.createdAt();
      this.assetMetadata = source.assetMetadata();
      this.downloadsApi = source.downloadsApi();
    }
    /**
     * Returns the builder itself for chaining; null is accepted here and only surfaces later, as a
     * missing property in build().
     */
    @Override
    public NewDownload.Builder assetId(String assetId) {
      this.assetId = assetId;
      return this;
    }
    @Override
    public NewDownload.Builder userId(String userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public NewDownload.Builder localId(String localId) {
      this.localId = localId;
      return this;
    }
    @Override
    public NewDownload.Builder videoId(String videoId) {
      this.videoId = videoId;
      return this;
    }
    @Override
    public NewDownload.Builder notification(DownloadNotification notification) {
      this.notification = notification;
      return this;
    }
    @Override
    public NewDownload.Builder createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public NewDownload.Builder assetMetadata(AssetMetadata assetMetadata) {
      this.assetMetadata = assetMetadata;
      return this;
    }
    @Override
    public NewDownload.Builder downloadsApi(Downloads downloadsApi) {
      this.downloadsApi = downloadsApi;
      return this;
    }
    @Override
    public NewDownload build() {
      // Checks every property rather than stopping at the first gap, so one exception reports them
      // all; with only notification and createdAt unset the message is "Missing required
      // properties: notification createdAt".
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
      // A non-empty list means at least one property is null, and in that case the value is never
      // constructed.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Hands over the builder's current references, so the new value holds the same objects the
      // builder was given.
      return new AutoValue_NewDownload(
          this.assetId,
          this.userId,
          this.localId,
          this.videoId,
          this.notification,
          this.createdAt,
          this.assetMetadata,
          this.downloadsApi);
    }
  }

}

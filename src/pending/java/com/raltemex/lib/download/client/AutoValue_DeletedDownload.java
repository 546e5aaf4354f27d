/*
 * Holds a DeletedDownload as an immutable value of eight properties: asset, user, local and video
 * identifiers, the notification, creation time, asset metadata and the Downloads handle. The
 * nested Builder gathers the values, and its build checks that each one was set before calling the
 * private constructor. Accessors return the stored fields, while equals, hashCode and toString all
 * walk the same eight fields in declaration order, keeping equality and hashing consistent with
 * each other.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.NonNull;

import java.util.Date;

final class AutoValue_DeletedDownload extends DeletedDownload {

  private final String assetId;
  private final String userId;
  private final String localId;
  private final String videoId;
  private final DownloadNotification notification;
  private final Date createdAt;
  private final AssetMetadata assetMetadata;
  private final Downloads downloadsApi;

  /**
   * Private, so instances in this code come from Builder.build, which has already ensured that no
   * argument is null; the references are stored as passed.
   */
  private AutoValue_DeletedDownload(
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
    return "DeletedDownload{"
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
    // Any DeletedDownload counts as a candidate, and its values are read through its accessors, so
    // two objects of different implementing classes with equal fields are equal. The chain stops
    // at the first field that differs.
    if (o instanceof DeletedDownload) {
      DeletedDownload that = (DeletedDownload) o;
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
    // Starts at 1 and, for each field in order, multiplies by 1000003 and XORs in that field's
    // hash, with int overflow wrapping silently. After assetId the value is 1000003 ^
    // assetId.hashCode(); userId is then mixed into that product, and so on through downloadsApi.
    // Any change to which fields equals compares must be mirrored here.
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
    return h0;
  }

  /**
   * Mutable collector for the eight properties. Setters accept anything, including null, and
   * return this, so problems surface only when build runs.
   */
  static final class Builder extends DeletedDownload.Builder {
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
     * Starts from the values of an existing instance, letting a caller override single properties
     * and build a modified copy.
     */
    Builder(DeletedDownload source) {
      this.assetId = source.assetId();
      this.userId = source.userId();
      this.localId = source.localId();
      this.videoId = source.videoId();
      this.notification = source.notification();
      this.createdAt = source.createdAt();
      this.assetMetadata = source.assetMetadata();
      this.downloadsApi = source.downloadsApi();
    }
    @Override
    public DeletedDownload.Builder assetId(String assetId) {
      this.assetId = assetId;
      return this;
    }
    @Override
    public DeletedDownload.Builder userId(String userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public DeletedDownload.Builder localId(String localId) {
      this.localId = localId;
      return this;
    }
    @Override
    public DeletedDownload.Builder videoId(String videoId) {
      this.videoId = videoId;
      return this;
    }
    @Override
    public DeletedDownload.Builder notification(DownloadNotification notification) {
      this.notification = notification;
      return this;
    }
    @Override
    public DeletedDownload.Builder createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public DeletedDownload.Builder assetMetadata(AssetMetadata assetMetadata) {
      this.assetMetadata = assetMetadata;
      return this;
    }
    @Override
    public DeletedDownload.Builder downloadsApi(Downloads downloadsApi) {
      this.downloadsApi = downloadsApi;
      return this;
    }
    @Override
    public DeletedDownload build() {
      // Checks every property and appends each missing name, so a single exception reports all
      // gaps. With only notification and createdAt unset, for example, the message reads "Missing
      // required properties: notification createdAt".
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
      // Failing here is what lets the accessors, equals and hashCode call methods on every field
      // without null checks.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DeletedDownload(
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

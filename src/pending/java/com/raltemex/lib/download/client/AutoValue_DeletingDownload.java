/*
 * Holds a DeletingDownload as an immutable value with the same eight properties as the other
 * download states: identifiers, notification, creation time, asset metadata and the Downloads
 * handle. Values are gathered in the nested Builder, and build verifies that all of them are
 * present before calling the private constructor. Accessors return the stored fields, and equals,
 * hashCode and toString are computed from those eight fields in one fixed order.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.NonNull;

import java.util.Date;

final class AutoValue_DeletingDownload extends DeletingDownload {

  private final String assetId;
  private final String userId;
  private final String localId;
  private final String videoId;
  private final DownloadNotification notification;
  private final Date createdAt;
  private final AssetMetadata assetMetadata;
  private final Downloads downloadsApi;

  /**
   * Reachable only from inside this class, via Builder.build, which guarantees every argument is
   * non-null; each reference is kept exactly as received.
   */
  private AutoValue_DeletingDownload(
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
    return "DeletingDownload{"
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
    // Matches any DeletingDownload implementation and reads the other side through its accessors,
    // comparing field by field with equals. A DeletedDownload with identical fields is still
    // unequal unless it is also a DeletingDownload.
    if (o instanceof DeletingDownload) {
      DeletingDownload that = (DeletingDownload) o;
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
    // Mixes the fields in declaration order by multiplying the running value by 1000003 and XORing
    // in the next field's hash; int overflow simply wraps. The first round turns 1 into 1000003 ^
    // assetId.hashCode(). Because equals checks the same eight fields, equal objects always hash
    // alike.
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
   * Mutable collector for the eight properties. Each setter stores its argument without checking
   * and returns this, leaving all validation to build.
   */
  static final class Builder extends DeletingDownload.Builder {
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
     * Copies all eight values from an existing instance, so selected properties can be replaced
     * before building a new value.
     */
    Builder(DeletingDownload source) {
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
    public DeletingDownload.Builder assetId(String assetId) {
      this.assetId = assetId;
      return this;
    }
    @Override
    public DeletingDownload.Builder userId(String userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public DeletingDownload.Builder localId(String localId) {
      this.localId = localId;
      return this;
    }
    @Override
    public DeletingDownload.Builder videoId(String videoId) {
      this.videoId = videoId;
      return this;
    }
    @Override
    public DeletingDownload.Builder notification(DownloadNotification notification) {
      this.notification = notification;
      return this;
    }
    @Override
    public DeletingDownload.Builder createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public DeletingDownload.Builder assetMetadata(AssetMetadata assetMetadata) {
      this.assetMetadata = assetMetadata;
      return this;
    }
    @Override
    public DeletingDownload.Builder downloadsApi(Downloads downloadsApi) {
      this.downloadsApi = downloadsApi;
      return this;
    }
    @Override
    public DeletingDownload build() {
      // Appends the name of each unset property rather than stopping at the first one. If videoId
      // and downloadsApi are both unset, for example, the exception message is "Missing required
      // properties: videoId downloadsApi".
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
      // This check is what makes the accessors' @NonNull claim and the unguarded field calls in
      // equals and hashCode hold.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DeletingDownload(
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

/*
 * Holds one immutable ready-download record: the identifying, notification, timestamp, metadata
 * and API values also found on a queued record, plus DRM info, media info and a byte size, with
 * server dates optional. The nested Builder gathers values through chained setters or by copying
 * an existing ReadyDownload. build refuses to construct unless all eleven required values were
 * set. That guarantee lets equals and hashCode dereference every reference field except
 * serverDates without null checks.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Date;

@SuppressWarnings("all")
final class AutoValue_ReadyDownload extends ReadyDownload {

  private final String assetId;
  private final String userId;
  private final String localId;
  private final String videoId;
  private final DownloadNotification notification;
  private final Date createdAt;
  private final AssetMetadata assetMetadata;
  private final Downloads downloadsApi;
  /**
   * drmInfo and mediaInfo are required like the shared fields; build rejects the record when
   * either is unset.
   */
  private final DrmInfo drmInfo;
  private final MediaInfo mediaInfo;
  private final @Nullable ServerDates serverDates;
  /**
   * Primitive here, so a built record always has a size; whether the value was set at all is
   * tracked only in the builder.
   */
  private final long sizeInBytes;

  /**
   * Private; reached only from Builder.build, which has already confirmed every argument except
   * serverDates is non-null and which unboxes sizeInBytes.
   */
  private AutoValue_ReadyDownload(
      String assetId,
      String userId,
      String localId,
      String videoId,
      DownloadNotification notification,
      Date createdAt,
      AssetMetadata assetMetadata,
      Downloads downloadsApi,
      DrmInfo drmInfo,
      MediaInfo mediaInfo,
      @Nullable ServerDates serverDates,
      long sizeInBytes) {
    this.assetId = assetId;
    this.userId = userId;
    this.localId = localId;
    this.videoId = videoId;
    this.notification = notification;
    this.createdAt = createdAt;
    this.assetMetadata = assetMetadata;
    this.downloadsApi = downloadsApi;
    this.drmInfo = drmInfo;
    this.mediaInfo = mediaInfo;
    this.serverDates = serverDates;
    this.sizeInBytes = sizeInBytes;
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
  public DrmInfo drmInfo() {
    return drmInfo;
  }

  @NonNull
  @Override
  public MediaInfo mediaInfo() {
    return mediaInfo;
  }

  @Nullable
  @Override
  public ServerDates serverDates() {
    return serverDates;
  }

  /**
   * Plain primitive return, so it carries no NonNull annotation; it can be any long the builder
   * was given, including 0 or a negative number.
   */
  @Override
  public long sizeInBytes() {
    return sizeInBytes;
  }

  @Override
  public String toString() {
    return "ReadyDownload{"
        + "assetId=" + assetId + ", "
        + "userId=" + userId + ", "
        + "localId=" + localId + ", "
        + "videoId=" + videoId + ", "
        + "notification=" + notification + ", "
        + "createdAt=" + createdAt + ", "
        + "assetMetadata=" + assetMetadata + ", "
        + "downloadsApi=" + downloadsApi + ", "
        + "drmInfo=" + drmInfo + ", "
        + "mediaInfo=" + mediaInfo + ", "
        + "serverDates=" + serverDates + ", "
        + "sizeInBytes=" + sizeInBytes
        + "}";
  }

  /**
   * Matches any ReadyDownload through its accessors, checking fields in declaration order and
   * stopping at the first difference; serverDates values are equal when both are null, and
   * sizeInBytes is compared as a primitive long.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReadyDownload) {
      ReadyDownload that = (ReadyDownload) o;
      return (this.assetId.equals(that.assetId()))
           && (this.userId.equals(that.userId()))
           && (this.localId.equals(that.localId()))
           && (this.videoId.equals(that.videoId()))
           && (this.notification.equals(that.notification()))
           && (this.createdAt.equals(that.createdAt()))
           && (this.assetMetadata.equals(that.assetMetadata()))
           && (this.downloadsApi.equals(that.downloadsApi()))
           && (this.drmInfo.equals(that.drmInfo()))
           && (this.mediaInfo.equals(that.mediaInfo()))
            && ((this.serverDates == null) ? (that.serverDates() == null) : this.serverDates.equals(that.serverDates()))
           && (this.sizeInBytes == that.sizeInBytes());
    }
    return false;
  }

  /**
   * Each of the twelve fields is mixed in by multiplying the running value by 1000003 and XORing
   * its hash, so reordering these steps changes every hash; a null serverDates contributes 0.
   */
  @Override
  public int hashCode() {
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
    h *= 1000003;
    h ^= this.drmInfo.hashCode();
    h *= 1000003;
    h ^= this.mediaInfo.hashCode();
    h *= 1000003;
    h ^= (serverDates == null) ? 0 : this.serverDates.hashCode();
    h *= 1000003;
    // Folds the 64-bit size into 32 bits by XORing its high half into its low half; for 5000000000
    // the high half is 1 and the low half is 705032704, giving 705032705.
    h ^= (int) ((this.sizeInBytes >>> 32) ^ this.sizeInBytes);
    return h;
  }

  static final class Builder extends ReadyDownload.Builder {
    private String assetId;
    private String userId;
    private String localId;
    private String videoId;
    private DownloadNotification notification;
    private Date createdAt;
    private AssetMetadata assetMetadata;
    private Downloads downloadsApi;
    private DrmInfo drmInfo;
    private MediaInfo mediaInfo;
    private @Nullable ServerDates serverDates;
    /**
     * Boxed Long, so a size that was never set is null and stays distinct from a size of 0.
     */
    private Long sizeInBytes;
    Builder() {
    }
    /**
     * Copies all twelve values from an existing record, including a null serverDates, so a changed
     * copy can be built; source.sizeInBytes is boxed on assignment.
     */
    Builder(ReadyDownload source) {
      this.assetId = source.assetId();
      this.userId = source.userId();
      this.localId = source.localId();
      this.videoId = source.videoId();
      this.notification = source.notification();
      this.createdAt = source.createdAt();
      this.assetMetadata = source.assetMetadata();
      this.downloadsApi = source.downloadsApi();
      this.drmInfo = source.drmInfo();
      this.mediaInfo = source.mediaInfo();
      this.serverDates = source.serverDates();
      this.sizeInBytes = source.sizeInBytes();
    }
    @Override
    public ReadyDownload.Builder assetId(String assetId) {
      this.assetId = assetId;
      return this;
    }
    @Override
    public ReadyDownload.Builder userId(String userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public ReadyDownload.Builder localId(String localId) {
      this.localId = localId;
      return this;
    }
    @Override
    public ReadyDownload.Builder videoId(String videoId) {
      this.videoId = videoId;
      return this;
    }
    @Override
    public ReadyDownload.Builder notification(DownloadNotification notification) {
      this.notification = notification;
      return this;
    }
    @Override
    public ReadyDownload.Builder createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public ReadyDownload.Builder assetMetadata(AssetMetadata assetMetadata) {
      this.assetMetadata = assetMetadata;
      return this;
    }
    @Override
    public ReadyDownload.Builder downloadsApi(Downloads downloadsApi) {
      this.downloadsApi = downloadsApi;
      return this;
    }
    @Override
    public ReadyDownload.Builder drmInfo(DrmInfo drmInfo) {
      this.drmInfo = drmInfo;
      return this;
    }
    @Override
    public ReadyDownload.Builder mediaInfo(MediaInfo mediaInfo) {
      this.mediaInfo = mediaInfo;
      return this;
    }
    @Override
    public ReadyDownload.Builder serverDates(@Nullable ServerDates serverDates) {
      this.serverDates = serverDates;
      return this;
    }
    /**
     * Autoboxing the argument is what moves the field from null to set, even when the size is 0.
     */
    @Override
    public ReadyDownload.Builder sizeInBytes(long sizeInBytes) {
      this.sizeInBytes = sizeInBytes;
      return this;
    }
    /**
     * Appends a space-prefixed name for each unset required field, so the exception lists all of
     * them at once; for example, with drmInfo and sizeInBytes unset the message is "Missing
     * required properties: drmInfo sizeInBytes". The builder is not reset afterward.
     */
    @Override
    public ReadyDownload build() {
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
      if (drmInfo == null) {
        missing += " drmInfo";
      }
      if (mediaInfo == null) {
        missing += " mediaInfo";
      }
      if (sizeInBytes == null) {
        missing += " sizeInBytes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passing the Long field to the long parameter unboxes it; the sizeInBytes check above keeps
      // this from throwing a NullPointerException.
      return new AutoValue_ReadyDownload(
          this.assetId,
          this.userId,
          this.localId,
          this.videoId,
          this.notification,
          this.createdAt,
          this.assetMetadata,
          this.downloadsApi,
          this.drmInfo,
          this.mediaInfo,
          this.serverDates,
          this.sizeInBytes);
    }
  }

}

/*
 * Holds one immutable download record with eight required values and an optional server-dates
 * value, exposed through the accessors that QueuedDownload declares. Instances come only from the
 * nested Builder. Callers set fields through chained setters, or start from an existing record
 * through the copying constructor, and then call build. build rejects any unset required field
 * before it calls the private constructor. Because build guarantees those eight fields are
 * non-null, equals, hashCode and toString dereference them directly and guard only serverDates.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Date;

@SuppressWarnings("all")
final class AutoValue_QueuedDownload extends QueuedDownload {

  /**
   * The eight fields from here through downloadsApi are required, and each is set once in the
   * constructor.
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
   * Only field allowed to be null; build never checks it, and equals and hashCode treat null as a
   * value in its own right.
   */
  private final @Nullable ServerDates serverDates;

  /**
   * Private, so the nested Builder, after the null checks in build, is the only path that creates
   * instances; the constructor itself checks nothing.
   */
  private AutoValue_QueuedDownload(
      String assetId,
      String userId,
      String localId,
      String videoId,
      DownloadNotification notification,
      Date createdAt,
      AssetMetadata assetMetadata,
      Downloads downloadsApi,
      @Nullable ServerDates serverDates) {
    this.assetId = assetId;
    this.userId = userId;
    this.localId = localId;
    this.videoId = videoId;
    this.notification = notification;
    this.createdAt = createdAt;
    this.assetMetadata = assetMetadata;
    this.downloadsApi = downloadsApi;
    this.serverDates = serverDates;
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

  @Nullable
  @Override
  public ServerDates serverDates() {
    return serverDates;
  }

  /**
   * Prints every field in declaration order; a null serverDates appears as the text null.
   */
  @Override
  public String toString() {
    return "QueuedDownload{"
        + "assetId=" + assetId + ", "
        + "userId=" + userId + ", "
        + "localId=" + localId + ", "
        + "videoId=" + videoId + ", "
        + "notification=" + notification + ", "
        + "createdAt=" + createdAt + ", "
        + "assetMetadata=" + assetMetadata + ", "
        + "downloadsApi=" + downloadsApi + ", "
        + "serverDates=" + serverDates
        + "}";
  }

  /**
   * Accepts any QueuedDownload, not only this class, and compares it field by field through the
   * other object's accessors, stopping at the first mismatch; two null serverDates count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof QueuedDownload) {
      QueuedDownload that = (QueuedDownload) o;
      return (this.assetId.equals(that.assetId()))
           && (this.userId.equals(that.userId()))
           && (this.localId.equals(that.localId()))
           && (this.videoId.equals(that.videoId()))
           && (this.notification.equals(that.notification()))
           && (this.createdAt.equals(that.createdAt()))
           && (this.assetMetadata.equals(that.assetMetadata()))
           && (this.downloadsApi.equals(that.downloadsApi()))
            && ((this.serverDates == null) ? (that.serverDates() == null) : this.serverDates.equals(that.serverDates()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting at 1, each step multiplies by 1000003 and XORs in one field's hash, so field order
    // matters and int overflow wraps silently; a null serverDates adds 0.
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
    h ^= (serverDates == null) ? 0 : this.serverDates.hashCode();
    return h;
  }

  static final class Builder extends QueuedDownload.Builder {
    private String assetId;
    private String userId;
    private String localId;
    private String videoId;
    private DownloadNotification notification;
    private Date createdAt;
    private AssetMetadata assetMetadata;
    private Downloads downloadsApi;
    private @Nullable ServerDates serverDates;
    Builder() {
    }
    /**
     * Copies every value, including a null serverDates, from an existing record so a caller can
     * change a few fields and build a new record; the same object references are reused.
     */
    Builder(QueuedDownload source) {
      this.assetId = source.assetId();
      this.userId = source.userId();
      this.localId = source.localId();
      this.videoId = source.videoId();
      this.notification = source.notification();
      this.createdAt = source.createdAt();
      this.assetMetadata = source.assetMetadata();
      this.downloadsApi = source.downloadsApi();
      this.serverDates = source.serverDates();
    }
    /**
     * Setters accept null without complaint; a null required value is caught only when build runs.
     */
    @Override
    public QueuedDownload.Builder assetId(String assetId) {
      this.assetId = assetId;
      return this;
    }
    @Override
    public QueuedDownload.Builder userId(String userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public QueuedDownload.Builder localId(String localId) {
      this.localId = localId;
      return this;
    }
    @Override
    public QueuedDownload.Builder videoId(String videoId) {
      this.videoId = videoId;
      return this;
    }
    @Override
    public QueuedDownload.Builder notification(DownloadNotification notification) {
      this.notification = notification;
      return this;
    }
    @Override
    public QueuedDownload.Builder createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public QueuedDownload.Builder assetMetadata(AssetMetadata assetMetadata) {
      this.assetMetadata = assetMetadata;
      return this;
    }
    @Override
    public QueuedDownload.Builder downloadsApi(Downloads downloadsApi) {
      this.downloadsApi = downloadsApi;
      return this;
    }
    @Override
    public QueuedDownload.Builder serverDates(@Nullable ServerDates serverDates) {
      this.serverDates = serverDates;
      return this;
    }
    /**
     * Collects the names of every unset required field before failing, so one exception lists them
     * all; for example, with userId and videoId unset the message is "Missing required properties:
     * userId videoId". serverDates is skipped because it may stay null. The builder keeps its
     * state after build, so it can be built again.
     */
    @Override
    public QueuedDownload build() {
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
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_QueuedDownload(
          this.assetId,
          this.userId,
          this.localId,
          this.videoId,
          this.notification,
          this.createdAt,
          this.assetMetadata,
          this.downloadsApi,
          this.serverDates);
    }
  }

}

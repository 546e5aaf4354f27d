/*
 * Holds an in-progress download as an immutable value: eight required reference properties plus
 * progress, optional server dates and size in bytes. The private constructor is reached only
 * through the nested Builder, whose build() requires every property except serverDates to be set.
 * progressPercentage and sizeInBytes are primitives on the value but boxed in the builder, so the
 * builder can tell "never set" apart from a real 0. equals, hashCode and toString cover all eleven
 * properties and treat serverDates as possibly null.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Date;

/**
 * AutoValue for {@link InProgressDownload}.
 *
 */
final class AutoValue_InProgressDownload extends InProgressDownload {

  private final String assetId;
  private final String userId;
  private final String localId;
  private final String videoId;
  private final DownloadNotification notification;
  private final Date createdAt;
  private final AssetMetadata assetMetadata;
  private final Downloads downloadsApi;
  private final int progressPercentage;
  /**
   * The only property allowed to be null; equals and hashCode test it for null before use.
   */
  private final ServerDates serverDates;
  private final long sizeInBytes;

  /**
   * Stores its arguments as given; serverDates may be null, all the other references have been
   * null-checked by build(), and the two numbers arrive unboxed from the builder's Integer and
   * Long.
   */
  private AutoValue_InProgressDownload(
      String assetId,
      String userId,
      String localId,
      String videoId,
      DownloadNotification notification,
      Date createdAt,
      AssetMetadata assetMetadata,
      Downloads downloadsApi,
      int progressPercentage,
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
    this.progressPercentage = progressPercentage;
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

  @IntRange(from = 0, to = 100)
  @Override
  public int progressPercentage() {
    return progressPercentage;
  }

  /**
   * Returns null when the builder never received server dates or was given null.
   */
  @Nullable
  @Override
  public ServerDates serverDates() {
    return serverDates;
  }

  /**
   * Carries no range annotation, so any long set on the builder, including 0 or a negative number,
   * comes back unchanged.
   */
  @Override
  public long sizeInBytes() {
    return sizeInBytes;
  }

  @Override
  public String toString() {
    // Prints all eleven properties in declaration order; a missing serverDates appears as
    // "serverDates=null" because string concatenation renders null that way.
    return "InProgressDownload{"
        + "assetId=" + assetId + ", "
        + "userId=" + userId + ", "
        + "localId=" + localId + ", "
        + "videoId=" + videoId + ", "
        + "notification=" + notification + ", "
        + "createdAt=" + createdAt + ", "
        + "assetMetadata=" + assetMetadata + ", "
        + "downloadsApi=" + downloadsApi + ", "
        + "progressPercentage=" + progressPercentage + ", "
        + "serverDates=" + serverDates + ", "
        + "sizeInBytes=" + sizeInBytes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InProgressDownload) {
      InProgressDownload that = (InProgressDownload) o;
      // Reference fields are compared with equals, the two numbers with ==, and serverDates with a
      // null-safe check so that two values that both lack server dates count as equal.
      return (this.assetId.equals(that.assetId()))
           && (this.userId.equals(that.userId()))
           && (this.localId.equals(that.localId()))
           && (this.videoId.equals(that.videoId()))
           && (this.notification.equals(that.notification()))
           && (this.createdAt.equals(that.createdAt()))
           && (this.assetMetadata.equals(that.assetMetadata()))
           && (this.downloadsApi.equals(that.downloadsApi()))
           && (this.progressPercentage == that.progressPercentage())
           && (this.serverDates == null ? that.serverDates() == null : this.serverDates.equals(that.serverDates()))
           && (this.sizeInBytes == that.sizeInBytes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Applies the same mixing to each of the eleven properties: multiply by 1000003, then XOR in
    // the property's hash. Property order matters, and overflow wraps silently.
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
    // An int contributes its own value, so a progress of 42 XORs in 42.
    h ^= this.progressPercentage;
    h *= 1000003;
    // A null serverDates contributes 0, which keeps hashCode consistent with the null-safe
    // comparison in equals.
    h ^= (this.serverDates == null) ? 0 : this.serverDates.hashCode();
    h *= 1000003;
    // Folds the long's high 32 bits into its low 32 bits, and the compound XOR keeps only the low
    // 32 bits of the result; for example 4294967301 (2^32 + 5) contributes 1 XOR 5 = 4.
    h ^= (this.sizeInBytes >>> 32) ^ this.sizeInBytes;
    return h;
  }

  static final class Builder extends InProgressDownload.Builder {
    private String assetId;
    private String userId;
    private String localId;
    private String videoId;
    private DownloadNotification notification;
    private Date createdAt;
    private AssetMetadata assetMetadata;
    private Downloads downloadsApi;
    /**
     * Boxed so that null means "not set yet"; a primitive would default to 0, and build() could
     * not tell a forgotten progress from a real 0 percent.
     */
    private Integer progressPercentage;
    private ServerDates serverDates;
    /**
     * Boxed for the same reason as progressPercentage, so an unset size is reported missing
     * instead of becoming 0.
     */
    private Long sizeInBytes;
    Builder() {
    }
    /**
     * Pre-fills every property, including a null serverDates, from an existing value so a caller
     * can change, say, only the progress and build a new value.
     */
    Builder(InProgressDownload source) {
      this.assetId = source.assetId();
      this.userId = source.userId();
      this.localId = source.localId();
      this.videoId = source.videoId();
      this.notification = source.notification();
      this.createdAt = source.createdAt();
      this.assetMetadata = source.assetMetadata();
      this.downloadsApi = source.downloadsApi();
      this.progressPercentage = source.progressPercentage();
      this.serverDates = source.serverDates();
      this.sizeInBytes = source.sizeInBytes();
    }
    @Override
    public InProgressDownload.Builder assetId(String assetId) {
      this.assetId = assetId;
      return this;
    }
    @Override
    public InProgressDownload.Builder userId(String userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public InProgressDownload.Builder localId(String localId) {
      this.localId = localId;
      return this;
    }
    @Override
    public InProgressDownload.Builder videoId(String videoId) {
      this.videoId = videoId;
      return this;
    }
    @Override
    public InProgressDownload.Builder notification(DownloadNotification notification) {
      this.notification = notification;
      return this;
    }
    @Override
    public InProgressDownload.Builder createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public InProgressDownload.Builder assetMetadata(AssetMetadata assetMetadata) {
      this.assetMetadata = assetMetadata;
      return this;
    }
    @Override
    public InProgressDownload.Builder downloadsApi(Downloads downloadsApi) {
      this.downloadsApi = downloadsApi;
      return this;
    }
    @Override
    public InProgressDownload.Builder progressPercentage(int progressPercentage) {
      this.progressPercentage = progressPercentage;
      return this;
    }
    @Override
    public InProgressDownload.Builder serverDates(@Nullable ServerDates serverDates) {
      this.serverDates = serverDates;
      return this;
    }
    @Override
    public InProgressDownload.Builder sizeInBytes(long sizeInBytes) {
      this.sizeInBytes = sizeInBytes;
      return this;
    }
    @Override
    public InProgressDownload build() {
      // Gathers every absent name before throwing, and serverDates has no check here, so it may
      // stay null; with only sizeInBytes unset the message is "Missing required properties:
      // sizeInBytes".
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
      if (progressPercentage == null) {
        missing += " progressPercentage";
      }
      if (sizeInBytes == null) {
        missing += " sizeInBytes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passing the Integer and Long to the int and long parameters unboxes them; the checks above
      // ensure neither is null, which would otherwise throw NullPointerException here.
      return new AutoValue_InProgressDownload(
          this.assetId,
          this.userId,
          this.localId,
          this.videoId,
          this.notification,
          this.createdAt,
          this.assetMetadata,
          this.downloadsApi,
          this.progressPercentage,
          this.serverDates,
          this.sizeInBytes);
    }
  }

}

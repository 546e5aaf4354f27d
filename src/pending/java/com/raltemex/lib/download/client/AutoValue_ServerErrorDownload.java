/*
 * Immutable value carrying a download's identifiers, notification, creation time, metadata, API
 * handle and a server error code with its localized message. Instances come only from the nested
 * Builder, because the constructor is private. Callers set each property on the builder, and build
 * checks that all ten are present before creating the object. equals and hashCode cover all ten
 * properties in one fixed order. equals reads the other side through accessors, so it accepts any
 * ServerErrorDownload rather than only this class.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.NonNull;

import java.util.Date;

final class AutoValue_ServerErrorDownload extends ServerErrorDownload {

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
   * Does no null checks of its own; build is the only caller and has already rejected any null,
   * which lets the accessors promise non-null values and lets equals and hashCode dereference
   * every field.
   */
  private AutoValue_ServerErrorDownload(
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
    // Lists every property, including the notification and API objects, whose text comes from
    // their own toString.
    return "ServerErrorDownload{"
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
    // Compares against any ServerErrorDownload through its accessors, so two different
    // implementations with the same property values count as equal; all ten properties must match.
    if (o instanceof ServerErrorDownload) {
      ServerErrorDownload that = (ServerErrorDownload) o;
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
    // Mixes each field in the same order as equals: multiply the running value by 1000003, then
    // XOR in the field's hash. Starting from 1, the first step gives 1000003 XOR
    // assetId.hashCode(), and each later field is folded in on top, so swapping two fields' values
    // changes the result.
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
    h ^= this.code.hashCode();
    h *= 1000003;
    h ^= this.localizedMessage.hashCode();
    return h;
  }

  /**
   * Mutable collector whose fields stay null until set; nothing is validated until build.
   */
  static final class Builder extends ServerErrorDownload.Builder {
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
     * Copies every property from an existing instance so a caller can change a few and build a new
     * value, leaving the source untouched.
     */
    Builder(ServerErrorDownload source) {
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
    /**
     * Setters store the value as given and return this for chaining; a null is accepted here and
     * only reported when build runs.
     */
    @Override
    public ServerErrorDownload.Builder assetId(String assetId) {
      this.assetId = assetId;
      return this;
    }
    @Override
    public ServerErrorDownload.Builder userId(String userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public ServerErrorDownload.Builder localId(String localId) {
      this.localId = localId;
      return this;
    }
    @Override
    public ServerErrorDownload.Builder videoId(String videoId) {
      this.videoId = videoId;
      return this;
    }
    @Override
    public ServerErrorDownload.Builder notification(DownloadNotification notification) {
      this.notification = notification;
      return this;
    }
    @Override
    public ServerErrorDownload.Builder createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public ServerErrorDownload.Builder assetMetadata(AssetMetadata assetMetadata) {
      this.assetMetadata = assetMetadata;
      return this;
    }
    @Override
    public ServerErrorDownload.Builder downloadsApi(Downloads downloadsApi) {
      this.downloadsApi = downloadsApi;
      return this;
    }
    @Override
    public ServerErrorDownload.Builder code(String code) {
      this.code = code;
      return this;
    }
    @Override
    public ServerErrorDownload.Builder localizedMessage(String localizedMessage) {
      this.localizedMessage = localizedMessage;
      return this;
    }
    @Override
    public ServerErrorDownload build() {
      // Gathers the names of all unset properties before failing, so one exception reports every
      // gap at once. If only userId and code are unset, the message is "Missing required
      // properties: userId code", with each name carrying its own leading space.
      String missing = "";
      if (this.assetId == null) {
        missing += " assetId";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.localId == null) {
        missing += " localId";
      }
      if (this.videoId == null) {
        missing += " videoId";
      }
      if (this.notification == null) {
        missing += " notification";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.assetMetadata == null) {
        missing += " assetMetadata";
      }
      if (this.downloadsApi == null) {
        missing += " downloadsApi";
      }
      if (this.code == null) {
        missing += " code";
      }
      if (this.localizedMessage == null) {
        missing += " localizedMessage";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments must follow the constructor's parameter order, since several share the String
      // type and a swap would compile silently.
      return new AutoValue_ServerErrorDownload(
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

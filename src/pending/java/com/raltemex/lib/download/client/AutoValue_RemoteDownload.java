/*
 * Holds an immutable snapshot of a download as the remote side describes it: asset and user ids,
 * creation and expiry times, a state string, a remote id and a progress value annotated as 0 to
 * 100. Instances are made only through the nested Builder. Its build refuses to construct unless
 * all seven values were set, so equals and hashCode dereference every reference field without null
 * checks.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import java.util.Date;

@SuppressWarnings("all")
final class AutoValue_RemoteDownload extends RemoteDownload {

  private final String assetId;
  private final String userId;
  private final Date createdAt;
  private final Date expiresAt;
  /**
   * Kept as a free-form String; equals compares it case-sensitively, so "done" and "DONE" make
   * different records.
   */
  private final String state;
  private final String remoteId;
  /**
   * Stored as passed in; the 0 to 100 range is declared on the accessor below.
   */
  private final int progress;

  /**
   * Private; Builder.build is the only caller, and it unboxes progress from its Integer field
   * here.
   */
  private AutoValue_RemoteDownload(
      String assetId,
      String userId,
      Date createdAt,
      Date expiresAt,
      String state,
      String remoteId,
      int progress) {
    this.assetId = assetId;
    this.userId = userId;
    this.createdAt = createdAt;
    this.expiresAt = expiresAt;
    this.state = state;
    this.remoteId = remoteId;
    this.progress = progress;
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
  public Date createdAt() {
    return createdAt;
  }

  @NonNull
  @Override
  public Date expiresAt() {
    return expiresAt;
  }

  @NonNull
  @Override
  public String state() {
    return state;
  }

  @NonNull
  @Override
  public String remoteId() {
    return remoteId;
  }

  @IntRange(from = 0L, to = 100L)
  @Override
  public int progress() {
    return progress;
  }

  @Override
  public String toString() {
    return "RemoteDownload{"
        + "assetId=" + assetId + ", "
        + "userId=" + userId + ", "
        + "createdAt=" + createdAt + ", "
        + "expiresAt=" + expiresAt + ", "
        + "state=" + state + ", "
        + "remoteId=" + remoteId + ", "
        + "progress=" + progress
        + "}";
  }

  /**
   * Compares against any RemoteDownload through its accessors in field order, ending at the first
   * mismatch; progress is compared as a primitive int.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RemoteDownload) {
      RemoteDownload that = (RemoteDownload) o;
      return (this.assetId.equals(that.assetId()))
           && (this.userId.equals(that.userId()))
           && (this.createdAt.equals(that.createdAt()))
           && (this.expiresAt.equals(that.expiresAt()))
           && (this.state.equals(that.state()))
           && (this.remoteId.equals(that.remoteId()))
           && (this.progress == that.progress());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.assetId.hashCode();
    h *= 1000003;
    h ^= this.userId.hashCode();
    h *= 1000003;
    h ^= this.createdAt.hashCode();
    h *= 1000003;
    h ^= this.expiresAt.hashCode();
    h *= 1000003;
    h ^= this.state.hashCode();
    h *= 1000003;
    h ^= this.remoteId.hashCode();
    h *= 1000003;
    // An int needs no hash call, so its value is XORed in directly; progress 42 flips exactly the
    // bits of 42 in the running hash.
    h ^= this.progress;
    return h;
  }

  static final class Builder extends RemoteDownload.Builder {
    private String assetId;
    private String userId;
    private Date createdAt;
    private Date expiresAt;
    private String state;
    private String remoteId;
    /**
     * Boxed Integer, so a progress that was never set (null) can be told apart from progress 0,
     * which is a valid value.
     */
    private Integer progress;
    Builder() {
    }
    /**
     * Copies all seven values from an existing record so a caller can alter some and build again;
     * progress is boxed on assignment.
     */
    Builder(RemoteDownload source) {
      this.assetId = source.assetId();
      this.userId = source.userId();
      this.createdAt = source.createdAt();
      this.expiresAt = source.expiresAt();
      this.state = source.state();
      this.remoteId = source.remoteId();
      this.progress = source.progress();
    }
    @Override
    public RemoteDownload.Builder assetId(String assetId) {
      this.assetId = assetId;
      return this;
    }
    @Override
    public RemoteDownload.Builder userId(String userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public RemoteDownload.Builder createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public RemoteDownload.Builder expiresAt(Date expiresAt) {
      this.expiresAt = expiresAt;
      return this;
    }
    @Override
    public RemoteDownload.Builder state(String state) {
      this.state = state;
      return this;
    }
    @Override
    public RemoteDownload.Builder remoteId(String remoteId) {
      this.remoteId = remoteId;
      return this;
    }
    @Override
    public RemoteDownload.Builder progress(int progress) {
      this.progress = progress;
      return this;
    }
    /**
     * Names every unset value in one exception; for example, with remoteId and progress unset the
     * message is "Missing required properties: remoteId progress". Calling progress(0) counts as
     * set.
     */
    @Override
    public RemoteDownload build() {
      String missing = "";
      if (assetId == null) {
        missing += " assetId";
      }
      if (userId == null) {
        missing += " userId";
      }
      if (createdAt == null) {
        missing += " createdAt";
      }
      if (expiresAt == null) {
        missing += " expiresAt";
      }
      if (state == null) {
        missing += " state";
      }
      if (remoteId == null) {
        missing += " remoteId";
      }
      if (progress == null) {
        missing += " progress";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RemoteDownload(
          this.assetId,
          this.userId,
          this.createdAt,
          this.expiresAt,
          this.state,
          this.remoteId,
          this.progress);
    }
  }

}

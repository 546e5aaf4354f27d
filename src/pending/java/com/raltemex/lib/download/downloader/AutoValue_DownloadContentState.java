/*
 * Immutable snapshot of one download's local id, status string and progress, created only through
 * the nested Builder since the constructor is private. build requires all three properties, so
 * equals and hashCode can dereference both strings. Equality accepts any DownloadContentState with
 * the same values.
 */
package com.raltemex.lib.download.downloader;

import android.support.annotation.NonNull;

final class AutoValue_DownloadContentState extends DownloadContentState {

  private final String localDownloadId;
  private final String status;
  private final int progress;

  private AutoValue_DownloadContentState(
      String localDownloadId,
      String status,
      int progress) {
    this.localDownloadId = localDownloadId;
    this.status = status;
    this.progress = progress;
  }

  @NonNull
  @Override
  public String localDownloadId() {
    return localDownloadId;
  }

  @NonNull
  @Override
  public String status() {
    return status;
  }

  @Override
  public int progress() {
    return progress;
  }

  @Override
  public String toString() {
    return "DownloadContentState{"
        + "localDownloadId=" + localDownloadId + ", "
        + "status=" + status + ", "
        + "progress=" + progress
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DownloadContentState) {
      DownloadContentState that = (DownloadContentState) o;
      return (this.localDownloadId.equals(that.localDownloadId()))
           && (this.status.equals(that.status()))
           && (this.progress == that.progress());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.localDownloadId.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    // progress is an int, so it is XORed in directly rather than through a hashCode call.
    h ^= this.progress;
    return h;
  }

  static final class Builder extends DownloadContentState.Builder {
    private String localDownloadId;
    private String status;
    /**
     * Boxed so that null can mean "never set"; a primitive would default to 0, and build could not
     * tell an unset progress from a real 0.
     */
    private Integer progress;
    Builder() {
    }
    /**
     * Copies a built instance's values; progress is boxed on the way in, so the copy counts as
     * fully set.
     */
    Builder(DownloadContentState source) {
      this.localDownloadId = source.localDownloadId();
      this.status = source.status();
      this.progress = source.progress();
    }
    @Override
    public DownloadContentState.Builder localDownloadId(String localDownloadId) {
      this.localDownloadId = localDownloadId;
      return this;
    }
    @Override
    public DownloadContentState.Builder status(String status) {
      this.status = status;
      return this;
    }
    @Override
    public DownloadContentState.Builder progress(int progress) {
      this.progress = progress;
      return this;
    }
    @Override
    public DownloadContentState build() {
      // Collects every unset name before throwing: a builder given only status fails with "Missing
      // required properties: localDownloadId progress".
      String missing = "";
      if (this.localDownloadId == null) {
        missing += " localDownloadId";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.progress == null) {
        missing += " progress";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes progress, which the checks above guarantee is non-null.
      return new AutoValue_DownloadContentState(
          this.localDownloadId,
          this.status,
          this.progress);
    }
  }

}

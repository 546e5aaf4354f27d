/*
 * Immutable value combining a required local download with an optional remote download and an
 * optional content state. Instances come only from the nested Builder, whose build rejects a
 * missing local. equals, hashCode and toString cover all three values, so two states built from
 * equal parts compare and hash the same.
 */
package com.raltemex.lib.download.store;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.raltemex.lib.download.downloader.DownloadContentState;

final class AutoValue_DownloadMergedState extends DownloadMergedState {

  private final LocalDownload local;

  private final RemoteDownload remote;

  private final DownloadContentState contentState;

  /**
   * Private, so build is the only way in and local is non-null in every instance. equals and
   * hashCode rely on that by calling local without a null check.
   */
  private AutoValue_DownloadMergedState(
      final LocalDownload local,
      @Nullable final RemoteDownload remote,
      @Nullable final DownloadContentState contentState) {
    this.local = local;
    this.remote = remote;
    this.contentState = contentState;
  }

  @NonNull
  @Override
  public LocalDownload local() {
    return local;
  }

  @Nullable
  @Override
  public RemoteDownload remote() {
    return remote;
  }

  @Nullable
  @Override
  public DownloadContentState contentState() {
    return contentState;
  }

  @Override
  public String toString() {
    return "DownloadMergedState{"
        + "local=" + local
        + ", remote=" + remote
        + ", contentState=" + contentState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DownloadMergedState, not just this class, and reads the other side through its
    // accessors. A null remote or contentState equals only null.
    if (o instanceof DownloadMergedState) {
      DownloadMergedState that = (DownloadMergedState) o;
      return this.local.equals(that.local())
           && (this.remote == null ? that.remote() == null : this.remote.equals(that.remote()))
           && (this.contentState == null ? that.contentState() == null : this.contentState.equals(that.contentState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR over the three values, with 0 standing for a null value. With only local
    // set, h becomes 1000003 and is XORed with local's hash. It is then multiplied by 1000003
    // twice, with 0 XORed in after each step.
    int h = 1;
    h *= 1000003;
    h ^= local.hashCode();
    h *= 1000003;
    h ^= (remote == null) ? 0 : remote.hashCode();
    h *= 1000003;
    h ^= (contentState == null) ? 0 : contentState.hashCode();
    return h;
  }

  static final class Builder extends DownloadMergedState.Builder {
    private LocalDownload local;
    private RemoteDownload remote;
    private DownloadContentState contentState;
    Builder() {
    }
    /**
     * Copies all three values from an existing state, so a caller can change one of them and build
     * a new instance.
     */
    Builder(DownloadMergedState source) {
      this.local = source.local();
      this.remote = source.remote();
      this.contentState = source.contentState();
    }
    @Override
    public DownloadMergedState.Builder local(LocalDownload local) {
      this.local = local;
      return this;
    }
    @Override
    public DownloadMergedState.Builder remote(@Nullable RemoteDownload remote) {
      this.remote = remote;
      return this;
    }
    @Override
    public DownloadMergedState.Builder contentState(@Nullable DownloadContentState contentState) {
      this.contentState = contentState;
      return this;
    }
    @Override
    public DownloadMergedState build() {
      // Names of unset required properties are appended with a leading space. If local was never
      // set, the message reads "Missing required properties: local"; remote and contentState may
      // stay null.
      String missing = "";
      if (local == null) {
        missing += " local";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DownloadMergedState(
          this.local,
          this.remote,
          this.contentState);
    }
  }

}

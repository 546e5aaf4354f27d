/*
 * Holds an immutable SyncEventResponse made of a nullable download id and a required download
 * list. The nested Builder collects both values, and build checks that the list was set before the
 * private constructor runs, so every instance has a non-null list. equals and hashCode use both
 * properties and compare against any SyncEventResponse through its accessors.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.raltemex.lib.download.store.RemoteDownload;

import java.util.List;

final class AutoValue_SyncEventResponse extends SyncEventResponse {

  private final String downloadId;
  /**
   * Never null once built, because build rejects a missing list; equals and hashCode dereference
   * it without a check.
   */
  private final List<RemoteDownload> downloads;

  private AutoValue_SyncEventResponse(@Nullable String downloadId, List<RemoteDownload> downloads) {
    this.downloadId = downloadId;
    this.downloads = downloads;
  }

  @Nullable
  @Override
  public String downloadId() {
    return downloadId;
  }

  @NonNull
  @Override
  public List<RemoteDownload> downloads() {
    return downloads;
  }

  @Override
  public String toString() {
    return "SyncEventResponse{"
        + "downloadId=" + downloadId + ", "
        + "downloads=" + downloads
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncEventResponse) {
      SyncEventResponse that = (SyncEventResponse) o;
      // A null downloadId only equals another null one; the lists are compared with List.equals,
      // so element order matters.
      return ((this.downloadId == null) ? (that.downloadId() == null) : this.downloadId.equals(that.downloadId()))
           && (this.downloads.equals(that.downloads()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is folded in by multiplying by 1000003 and XORing its hash, and int overflow
    // wraps silently; a null downloadId adds 0, so h is 1000003 after the first step.
    int h = 1;
    h *= 1000003;
    h ^= (downloadId == null) ? 0 : this.downloadId.hashCode();
    h *= 1000003;
    h ^= this.downloads.hashCode();
    return h;
  }

  static final class Builder extends SyncEventResponse.Builder {
    private String downloadId;
    private List<RemoteDownload> downloads;

    Builder() {
    }

    /**
     * Starts from an existing response's values so a caller can change one and build again.
     */
    Builder(SyncEventResponse source) {
      this.downloadId = source.downloadId();
      this.downloads = source.downloads();
    }

    @Override
    public SyncEventResponse.Builder downloadId(@Nullable String downloadId) {
      this.downloadId = downloadId;
      return this;
    }

    @Override
    public SyncEventResponse.Builder downloads(List<RemoteDownload> downloads) {
      this.downloads = downloads;
      return this;
    }

    @Override
    public SyncEventResponse build() {
      // Only downloads is required; an unset downloadId ends up null.
      String missing = "";
      if (this.downloads == null) {
        missing += " downloads";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SyncEventResponse(
          this.downloadId,
          this.downloads);
    }
  }

}

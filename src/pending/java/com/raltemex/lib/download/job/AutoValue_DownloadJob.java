/*
 * Holds an immutable download job of three required strings, id, tag and download id, with
 * value-based equality. Because the constructor rejects nulls, equals and hashCode use the fields
 * without null checks.
 */
package com.raltemex.lib.download.job;

import android.support.annotation.NonNull;

final class AutoValue_DownloadJob extends DownloadJob {

  private final String id;
  private final String tag;
  private final String downloadId;

  AutoValue_DownloadJob(
      String id,
      String tag,
      String downloadId) {
    // A null argument throws NullPointerException naming it; the checks run in declaration order,
    // so the first null argument is the one reported.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (tag == null) {
      throw new NullPointerException("Null tag");
    }
    this.tag = tag;
    if (downloadId == null) {
      throw new NullPointerException("Null downloadId");
    }
    this.downloadId = downloadId;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @NonNull
  @Override
  public String tag() {
    return tag;
  }

  @NonNull
  @Override
  public String downloadId() {
    return downloadId;
  }

  @Override
  public String toString() {
    return "DownloadJob{"
        + "id=" + id + ", "
        + "tag=" + tag + ", "
        + "downloadId=" + downloadId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DownloadJob, not just this class, and compares the three accessor values.
    if (o instanceof DownloadJob) {
      DownloadJob that = (DownloadJob) o;
      return (this.id.equals(that.id()))
           && (this.tag.equals(that.tag()))
           && (this.downloadId.equals(that.downloadId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplying by 1000003 before each XOR makes field order matter; int overflow just wraps.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= tag.hashCode();
    h *= 1000003;
    h ^= downloadId.hashCode();
    return h;
  }

}

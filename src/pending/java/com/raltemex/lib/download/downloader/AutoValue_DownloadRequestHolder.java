/*
 * Immutable holder tying a DownloadManager.Request to a path and a source URI. The constructor
 * checks each argument in order and throws NullPointerException naming the first null one, so
 * accessors, equals and hashCode can rely on all three being set. Equality requires another
 * DownloadRequestHolder with equal request, path and sourceUri. The hash folds the same three in
 * that order with the 1000003 multiply-and-XOR step.
 */
package com.raltemex.lib.download.downloader;

import android.app.DownloadManager;
import android.support.annotation.NonNull;

final class AutoValue_DownloadRequestHolder extends DownloadRequestHolder {

  private final DownloadManager.Request request;
  private final String path;
  private final String sourceUri;

  AutoValue_DownloadRequestHolder(
      DownloadManager.Request request,
      String path,
      String sourceUri) {
    if (request == null) {
      throw new NullPointerException("Null request");
    }
    this.request = request;
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
    if (sourceUri == null) {
      throw new NullPointerException("Null sourceUri");
    }
    this.sourceUri = sourceUri;
  }

  @NonNull
  @Override
  public DownloadManager.Request request() {
    return request;
  }

  @NonNull
  @Override
  public String path() {
    return path;
  }

  @NonNull
  @Override
  public String sourceUri() {
    return sourceUri;
  }

  @Override
  public String toString() {
    return "DownloadRequestHolder{"
        + "request=" + request + ", "
        + "path=" + path + ", "
        + "sourceUri=" + sourceUri
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DownloadRequestHolder) {
      DownloadRequestHolder that = (DownloadRequestHolder) o;
      // Request equality is whatever DownloadManager.Request.equals provides, so two holders match
      // on the request only as far as that method does.
      return (this.request.equals(that.request()))
           && (this.path.equals(that.path()))
           && (this.sourceUri.equals(that.sourceUri()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.request.hashCode();
    h *= 1000003;
    h ^= this.path.hashCode();
    h *= 1000003;
    h ^= this.sourceUri.hashCode();
    return h;
  }

}

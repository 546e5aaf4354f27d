/*
 * Holds an immutable pair of non-null strings, a url and a file name, with value-based equality
 * and hashing.
 */
package com.raltemex.lib.download.mpd;

import android.support.annotation.NonNull;

final class AutoValue_MPDChunk extends MPDChunk {

  private final String url;
  private final String fileName;

  AutoValue_MPDChunk(
      String url,
      String fileName) {
    // A null url or file name throws NullPointerException at construction, so the later methods
    // never see null.
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (fileName == null) {
      throw new NullPointerException("Null fileName");
    }
    this.fileName = fileName;
  }

  @NonNull
  @Override
  public String url() {
    return url;
  }

  @NonNull
  @Override
  public String fileName() {
    return fileName;
  }

  @Override
  public String toString() {
    return "MPDChunk{"
        + "url=" + url + ", "
        + "fileName=" + fileName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any MPDChunk with the same url and file name, whatever its class.
    if (o instanceof MPDChunk) {
      MPDChunk that = (MPDChunk) o;
      return (this.url.equals(that.url()))
           && (this.fileName.equals(that.fileName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes url then fileName, multiplying by 1000003 before each XOR; overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= fileName.hashCode();
    return h;
  }

}

/*
 * Immutable value holding three int counters and a non-null list of remote downloads. Instances
 * are made only through the nested Builder, because the constructor is private. build refuses to
 * create an instance until every property has been set, which is how the downloads list is
 * guaranteed non-null for equals and hashCode.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

import com.raltemex.lib.download.store.RemoteDownload;

import java.util.List;

final class AutoValue_RemoteDownloads extends RemoteDownloads {

  private final int limit;
  private final int remaining;
  private final int rateLimited;
  private final List<RemoteDownload> downloads;

  /**
   * No null check is done here; non-null downloads relies on Builder.build having run first.
   */
  private AutoValue_RemoteDownloads(
      int limit,
      int remaining,
      int rateLimited,
      List<RemoteDownload> downloads) {
    this.limit = limit;
    this.remaining = remaining;
    this.rateLimited = rateLimited;
    this.downloads = downloads;
  }

  @Override
  public int limit() {
    return limit;
  }

  @Override
  public int remaining() {
    return remaining;
  }

  @Override
  public int rateLimited() {
    return rateLimited;
  }

  @NonNull
  @Override
  public List<RemoteDownload> downloads() {
    return downloads;
  }

  @Override
  public String toString() {
    return "RemoteDownloads{"
         + "limit=" + limit + ", "
         + "remaining=" + remaining + ", "
         + "rateLimited=" + rateLimited + ", "
         + "downloads=" + downloads
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RemoteDownloads) {
      RemoteDownloads that = (RemoteDownloads) o;
      // Equality holds against any RemoteDownloads implementation whose three counters match and
      // whose lists are equal by List.equals.
      return (this.limit == that.limit())
           && (this.remaining == that.remaining())
           && (this.rateLimited == that.rateLimited())
           && (this.downloads.equals(that.downloads()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash multiplies and XORs each field in turn. Int overflow simply wraps, which is
    // harmless for hashing.
    int h = 1000003;
    h ^= this.limit;
    h *= 1000003;
    h ^= this.remaining;
    h *= 1000003;
    h ^= this.rateLimited;
    h *= 1000003;
    h ^= this.downloads.hashCode();
    return h;
  }

  static final class Builder extends RemoteDownloads.Builder {
    /**
     * Boxed Integer fields let the builder tell "never set" (null) apart from a legitimately set
     * 0.
     */
    private Integer limit;
    private Integer remaining;
    private Integer rateLimited;
    private List<RemoteDownload> downloads;
    Builder() {
    }
    /**
     * This pre-fills every property from an existing value, so a caller can change one field and
     * rebuild. The builder keeps the same list reference that source.downloads() returned.
     */
    Builder(RemoteDownloads source) {
      this.limit = source.limit();
      this.remaining = source.remaining();
      this.rateLimited = source.rateLimited();
      this.downloads = source.downloads();
    }
    @Override
    public RemoteDownloads.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public RemoteDownloads.Builder remaining(int remaining) {
      this.remaining = remaining;
      return this;
    }
    @Override
    public RemoteDownloads.Builder rateLimited(int rateLimited) {
      this.rateLimited = rateLimited;
      return this;
    }
    @Override
    public RemoteDownloads.Builder downloads(List<RemoteDownload> downloads) {
      this.downloads = downloads;
      return this;
    }
    @Override
    public RemoteDownloads build() {
      // Missing names are collected into one string so that a single exception reports all of
      // them. For example, setting only limit throws "Missing required properties: remaining
      // rateLimited downloads".
      String missing = "";
      if (limit == null) {
        missing += " limit";
      }
      if (remaining == null) {
        missing += " remaining";
      }
      if (rateLimited == null) {
        missing += " rateLimited";
      }
      if (downloads == null) {
        missing += " downloads";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer fields are unboxed here, which is only safe because the checks above rule out
      // null.
      return new AutoValue_RemoteDownloads(
          limit,
          remaining,
          rateLimited,
          downloads);
    }
  }

}

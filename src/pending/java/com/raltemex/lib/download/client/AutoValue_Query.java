/*
 * Immutable value for a query. It holds optional user, asset, TV series, season and episode values
 * (each null when not set), a natural-order flag and a required set of states to exclude. The
 * constructor is private, so instances come from the nested Builder, whose build() checks that the
 * flag and the set were given. equals and hashCode cover all seven properties, and equals compares
 * against any Query through its accessors.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Set;

final class AutoValue_Query extends Query {

  private final String byUserId;
  private final String byAssetId;
  private final String byTvSeriesId;
  private final Integer bySeason;
  private final Integer byEpisode;
  private final boolean sortByNaturalOrder;
  private final Set<String> excludeStates;

  /**
   * The arguments are stored as given, with no checks. excludeStates is non-null only because
   * Builder.build(), the one caller, refuses to build without it.
   */
  private AutoValue_Query(
      @Nullable String byUserId,
      @Nullable String byAssetId,
      @Nullable String byTvSeriesId,
      @Nullable Integer bySeason,
      @Nullable Integer byEpisode,
      boolean sortByNaturalOrder,
      Set<String> excludeStates) {
    this.byUserId = byUserId;
    this.byAssetId = byAssetId;
    this.byTvSeriesId = byTvSeriesId;
    this.bySeason = bySeason;
    this.byEpisode = byEpisode;
    this.sortByNaturalOrder = sortByNaturalOrder;
    this.excludeStates = excludeStates;
  }

  @Nullable
  @Override
  public String byUserId() {
    return byUserId;
  }

  @Nullable
  @Override
  public String byAssetId() {
    return byAssetId;
  }

  @Nullable
  @Override
  public String byTvSeriesId() {
    return byTvSeriesId;
  }

  @Nullable
  @Override
  public Integer bySeason() {
    return bySeason;
  }

  @Nullable
  @Override
  public Integer byEpisode() {
    return byEpisode;
  }

  @Override
  public boolean sortByNaturalOrder() {
    return sortByNaturalOrder;
  }

  @NonNull
  @Override
  public Set<String> excludeStates() {
    return excludeStates;
  }

  @Override
  public String toString() {
    return "Query{"
        + "byUserId=" + byUserId + ", "
        + "byAssetId=" + byAssetId + ", "
        + "byTvSeriesId=" + byTvSeriesId + ", "
        + "bySeason=" + bySeason + ", "
        + "byEpisode=" + byEpisode + ", "
        + "sortByNaturalOrder=" + sortByNaturalOrder + ", "
        + "excludeStates=" + excludeStates
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other side is read through the Query accessors, so a different Query implementation with
    // equal values also compares equal. The five optional fields are compared null-safely.
    // excludeStates is dereferenced directly because build() never leaves it null.
    if (o instanceof Query) {
      Query that = (Query) o;
      return ((this.byUserId == null) ? (that.byUserId() == null) : this.byUserId.equals(that.byUserId()))
           && ((this.byAssetId == null) ? (that.byAssetId() == null) : this.byAssetId.equals(that.byAssetId()))
           && ((this.byTvSeriesId == null) ? (that.byTvSeriesId() == null) : this.byTvSeriesId.equals(that.byTvSeriesId()))
           && ((this.bySeason == null) ? (that.bySeason() == null) : this.bySeason.equals(that.bySeason()))
           && ((this.byEpisode == null) ? (that.byEpisode() == null) : this.byEpisode.equals(that.byEpisode()))
           && (this.sortByNaturalOrder == that.sortByNaturalOrder())
           && (this.excludeStates.equals(that.excludeStates()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is folded in the same order: multiply by 1000003, then XOR in the property's
    // hash. A null field contributes 0, and the flag contributes 1231 for true or 1237 for false,
    // matching Boolean.hashCode. For example, with byUserId null, the first steps give 1 * 1000003
    // = 1000003 and 1000003 ^ 0 = 1000003. Later multiplications overflow and wrap, as int
    // arithmetic does.
    int h1 = 1;
    h1 *= 1000003;
    h1 ^= (byUserId == null) ? 0 : byUserId.hashCode();
    h1 *= 1000003;
    h1 ^= (byAssetId == null) ? 0 : byAssetId.hashCode();
    h1 *= 1000003;
    h1 ^= (byTvSeriesId == null) ? 0 : byTvSeriesId.hashCode();
    h1 *= 1000003;
    h1 ^= (bySeason == null) ? 0 : bySeason.hashCode();
    h1 *= 1000003;
    h1 ^= (byEpisode == null) ? 0 : byEpisode.hashCode();
    h1 *= 1000003;
    h1 ^= sortByNaturalOrder ? 1231 : 1237;
    h1 *= 1000003;
    h1 ^= excludeStates.hashCode();
    return h1;
  }

  /**
   * Mutable, chainable builder. Each setter overwrites its field and returns this, so setting a
   * value twice keeps the last one.
   */
  static final class Builder extends Query.Builder {
    private String byUserId;
    private String byAssetId;
    private String byTvSeriesId;
    private Integer bySeason;
    private Integer byEpisode;
    /**
     * Boxed so that build() can tell an unset flag (null) from false.
     */
    private Boolean sortByNaturalOrder;
    private Set<String> excludeStates;

    Builder() {
    }

    /**
     * Seeds every field from an existing Query so that a copy can be changed and rebuilt. The
     * excludeStates set taken is the same instance, not a copy.
     */
    Builder(Query source) {
      this.byUserId = source.byUserId();
      this.byAssetId = source.byAssetId();
      this.byTvSeriesId = source.byTvSeriesId();
      this.bySeason = source.bySeason();
      this.byEpisode = source.byEpisode();
      this.sortByNaturalOrder = source.sortByNaturalOrder();
      this.excludeStates = source.excludeStates();
    }

    @Override
    public Query.Builder byUserId(@Nullable String byUserId) {
      this.byUserId = byUserId;
      return this;
    }

    @Override
    public Query.Builder byAssetId(@Nullable String byAssetId) {
      this.byAssetId = byAssetId;
      return this;
    }

    @Override
    public Query.Builder byTvSeriesId(@Nullable String byTvSeriesId) {
      this.byTvSeriesId = byTvSeriesId;
      return this;
    }

    @Override
    public Query.Builder bySeason(@Nullable Integer bySeason) {
      this.bySeason = bySeason;
      return this;
    }

    @Override
    public Query.Builder byEpisode(@Nullable Integer byEpisode) {
      this.byEpisode = byEpisode;
      return this;
    }

    @Override
    public Query.Builder sortByNaturalOrder(boolean sortByNaturalOrder) {
      this.sortByNaturalOrder = sortByNaturalOrder;
      return this;
    }

    @Override
    public Query.Builder excludeStates(Set<String> excludeStates) {
      this.excludeStates = excludeStates;
      return this;
    }

    @Override
    public Set<String> excludeStates() {
      // Reading the set before it has been given throws, instead of returning null.
      if (excludeStates == null) {
        throw new IllegalStateException("Property \"excludeStates\" has not been set");
      }
      return excludeStates;
    }

    @Override
    public Query build() {
      // Every missing required property is recorded before failing, so one exception reports them
      // all. For example, with neither property set, the message is "Missing required properties:
      // sortByNaturalOrder excludeStates".
      String missing = "";
      if (sortByNaturalOrder == null) {
        missing += " sortByNaturalOrder";
      }
      if (excludeStates == null) {
        missing += " excludeStates";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // sortByNaturalOrder is unboxed here; the check above ensures it is not null.
      return new AutoValue_Query(
          this.byUserId,
          this.byAssetId,
          this.byTvSeriesId,
          this.bySeason,
          this.byEpisode,
          this.sortByNaturalOrder,
          this.excludeStates);
    }
  }

}

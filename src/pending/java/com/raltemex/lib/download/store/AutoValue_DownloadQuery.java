/*
 * Immutable value describing a download lookup. It holds optional asset, user, TV series, season
 * and episode values, required sets of states to include and to exclude, and an optional
 * SortCondition. The nested Builder gathers the values, and build() rejects a missing include or
 * exclude set before calling the private constructor. equals and hashCode take in all eight
 * properties, handling the six nullable ones null-safely. equals accepts any DownloadQuery and
 * reads it through its accessors.
 */
package com.raltemex.lib.download.store;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Set;

final class AutoValue_DownloadQuery extends DownloadQuery {

  private final String assetId;
  private final String userId;
  private final String tvSeriesId;
  private final Integer season;
  private final Integer episode;
  private final Set<String> includeStates;
  private final Set<String> excludeStates;
  private final DownloadQuery.SortCondition sortCondition;

  /**
   * There are no checks here. The two sets are non-null only because Builder.build(), the one
   * caller, requires them. sortCondition may be null.
   */
  private AutoValue_DownloadQuery(
      @Nullable String assetId,
      @Nullable String userId,
      @Nullable String tvSeriesId,
      @Nullable Integer season,
      @Nullable Integer episode,
      Set<String> includeStates,
      Set<String> excludeStates,
      @Nullable DownloadQuery.SortCondition sortCondition) {
    this.assetId = assetId;
    this.userId = userId;
    this.tvSeriesId = tvSeriesId;
    this.season = season;
    this.episode = episode;
    this.includeStates = includeStates;
    this.excludeStates = excludeStates;
    this.sortCondition = sortCondition;
  }

  @Nullable
  @Override
  public String assetId() {
    return assetId;
  }

  @Nullable
  @Override
  public String userId() {
    return userId;
  }

  @Nullable
  @Override
  public String tvSeriesId() {
    return tvSeriesId;
  }

  @Nullable
  @Override
  public Integer season() {
    return season;
  }

  @Nullable
  @Override
  public Integer episode() {
    return episode;
  }

  @NonNull
  @Override
  public Set<String> includeStates() {
    return includeStates;
  }

  @NonNull
  @Override
  public Set<String> excludeStates() {
    return excludeStates;
  }

  @Nullable
  @Override
  public DownloadQuery.SortCondition sortCondition() {
    return sortCondition;
  }

  @Override
  public String toString() {
    return "DownloadQuery{"
        + "assetId=" + assetId + ", "
        + "userId=" + userId + ", "
        + "tvSeriesId=" + tvSeriesId + ", "
        + "season=" + season + ", "
        + "episode=" + episode + ", "
        + "includeStates=" + includeStates + ", "
        + "excludeStates=" + excludeStates + ", "
        + "sortCondition=" + sortCondition
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality does not depend on the concrete class, because the other side is read through
    // accessors. The sets use Set.equals, so queries holding the same states in different Set
    // implementations still match.
    if (o instanceof DownloadQuery) {
      DownloadQuery that = (DownloadQuery) o;
      return ((this.assetId == null) ? (that.assetId() == null) : this.assetId.equals(that.assetId()))
           && ((this.userId == null) ? (that.userId() == null) : this.userId.equals(that.userId()))
           && ((this.tvSeriesId == null) ? (that.tvSeriesId() == null) : this.tvSeriesId.equals(that.tvSeriesId()))
           && ((this.season == null) ? (that.season() == null) : this.season.equals(that.season()))
           && ((this.episode == null) ? (that.episode() == null) : this.episode.equals(that.episode()))
           && (this.includeStates.equals(that.includeStates()))
           && (this.excludeStates.equals(that.excludeStates()))
           && ((this.sortCondition == null) ? (that.sortCondition() == null) : this.sortCondition.equals(that.sortCondition()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each property's hash, in declaration order, with 0
    // standing for null. includeStates and excludeStates are hashed in separate steps, so swapping
    // the two sets generally changes the result even though the elements are the same.
    int h1 = 1;
    h1 *= 1000003;
    h1 ^= (assetId == null) ? 0 : assetId.hashCode();
    h1 *= 1000003;
    h1 ^= (userId == null) ? 0 : userId.hashCode();
    h1 *= 1000003;
    h1 ^= (tvSeriesId == null) ? 0 : tvSeriesId.hashCode();
    h1 *= 1000003;
    h1 ^= (season == null) ? 0 : season.hashCode();
    h1 *= 1000003;
    h1 ^= (episode == null) ? 0 : episode.hashCode();
    h1 *= 1000003;
    h1 ^= includeStates.hashCode();
    h1 *= 1000003;
    h1 ^= excludeStates.hashCode();
    h1 *= 1000003;
    h1 ^= (sortCondition == null) ? 0 : sortCondition.hashCode();
    return h1;
  }

  /**
   * Chainable builder in which setters overwrite their field and return this. Only the two sets
   * are required; every other property may stay null.
   */
  static final class Builder extends DownloadQuery.Builder {
    private String assetId;
    private String userId;
    private String tvSeriesId;
    private Integer season;
    private Integer episode;
    private Set<String> includeStates;
    private Set<String> excludeStates;
    private DownloadQuery.SortCondition sortCondition;

    Builder() {
    }

    /**
     * Copies every property from an existing query, sharing its Set instances rather than copying
     * them, so that a changed copy can be built.
     */
    Builder(DownloadQuery source) {
      this.assetId = source.assetId();
      this.userId = source.userId();
      this.tvSeriesId = source.tvSeriesId();
      this.season = source.season();
      this.episode = source.episode();
      this.includeStates = source.includeStates();
      this.excludeStates = source.excludeStates();
      this.sortCondition = source.sortCondition();
    }

    @Override
    public DownloadQuery.Builder assetId(@Nullable String assetId) {
      this.assetId = assetId;
      return this;
    }

    @Override
    public DownloadQuery.Builder userId(@Nullable String userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public DownloadQuery.Builder tvSeriesId(@Nullable String tvSeriesId) {
      this.tvSeriesId = tvSeriesId;
      return this;
    }

    @Override
    public DownloadQuery.Builder season(@Nullable Integer season) {
      this.season = season;
      return this;
    }

    @Override
    public DownloadQuery.Builder episode(@Nullable Integer episode) {
      this.episode = episode;
      return this;
    }

    @Override
    public DownloadQuery.Builder includeStates(Set<String> includeStates) {
      this.includeStates = includeStates;
      return this;
    }

    @Override
    public Set<String> includeStates() {
      // Throws when the set has not been given, instead of returning null.
      if (includeStates == null) {
        throw new IllegalStateException("Property \"includeStates\" has not been set");
      }
      return includeStates;
    }

    @Override
    public DownloadQuery.Builder excludeStates(Set<String> excludeStates) {
      this.excludeStates = excludeStates;
      return this;
    }

    @Override
    public Set<String> excludeStates() {
      // Same guard as includeStates(), applied to the exclude set.
      if (excludeStates == null) {
        throw new IllegalStateException("Property \"excludeStates\" has not been set");
      }
      return excludeStates;
    }

    @Override
    public DownloadQuery.Builder sortCondition(@Nullable DownloadQuery.SortCondition sortCondition) {
      this.sortCondition = sortCondition;
      return this;
    }

    @Override
    public DownloadQuery build() {
      // Both sets are checked before failing, so the message names every missing one. For example,
      // with only includeStates given, the message reads "Missing required properties:
      // excludeStates".
      String missing = "";
      if (includeStates == null) {
        missing += " includeStates";
      }
      if (excludeStates == null) {
        missing += " excludeStates";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // sortCondition is passed through even when null.
      return new AutoValue_DownloadQuery(
          this.assetId,
          this.userId,
          this.tvSeriesId,
          this.season,
          this.episode,
          this.includeStates,
          this.excludeStates,
          this.sortCondition);
    }
  }

}

/*
 * Lists the asset kind strings (boxset, episode, movie, season, tv_series) as constants in a
 * source-only annotation.
 */
package com.raltemex.app.data.model.catalogue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AssetType {
    String BOXSET = "boxset";
    String EPISODE = "episode";
    String MOVIE = "movie";
    String SEASON = "season";
    String TV_SERIES = "tv_series";
}

/*
 * Lists the asset kinds, each tied to a slug that equals its JSON name, so a value reads and
 * writes the same string it exposes as slug.
 */
package com.raltemex.lib.pojo.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asset type
 */
@JsonClass(generateAdapter = false)
enum class AssetType(val slug: String) {
    @Json(name = "movie") MOVIE("movie"),
    @Json(name = "tv_series") TV_SERIES("tv_series"),
    @Json(name = "season") SEASON("season"),
    @Json(name = "episode") EPISODE("episode"),
    @Json(name = "boxset") BOXSET("boxset"),
    @Json(name = "event") EVENT("event"),
    @Json(name = "channel") CHANNEL("channel"),
    @Json(name = "network") NETWORK("network");
}

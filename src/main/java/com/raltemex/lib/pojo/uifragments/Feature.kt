/*
 * Enum whose constants map to the JSON strings sports, sports_beta and unknown through @Json
 * names.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Feature {
    @Json(name = "sports")
    SPORTS,

    @Json(name = "sports_beta")
    SPORTS_BETA,

    @Json(name = "unknown") UNKNOWN;
}

/*
 * Lists four event asset states, and @Json gives the lowercase string each constant uses in JSON.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EventAssetType {
    @Json(name = "fixture")
    FIXTURE,
    @Json(name = "live")
    LIVE,
    @Json(name = "finished")
    FINISHED,
    @Json(name = "highlight")
    HIGHLIGHT
}

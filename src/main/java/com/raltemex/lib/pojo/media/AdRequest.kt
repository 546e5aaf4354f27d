/*
 * Holds the parameters of an ad request as a Moshi data class, whose generated adapter maps each
 * property to the short JSON key in its @Json annotation.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With codegen, nullable properties may be absent from the JSON, non-null properties without
 * defaults are required, and gdpr and gdprPersonalData fall back to true and false when missing.
 */
@JsonClass(generateAdapter = true)
data class AdRequest(
    @Json(name = "pulse_host")
    val hostUrl: String,
    @Json(name = "pid")
    val pid: String?,
    @Json(name = "tt")
    val insertionPointFilter: List<InsertionPointFilter>?,
    @Json(name = "bp")
    val midRollPositions: List<Float>,
    @Json(name = "tbbl")
    val maxLinearBreakDuration: Int?,
    @Json(name = "sat")
    val startAdTimeout: Int?,
    @Json(name = "tpt")
    val thirdPartyTimeout: Int?,
    @Json(name = "tpat")
    val totalPassbackTimeout: Int?,
    @Json(name = "f")
    val flags: List<String>?,
    @Json(name = "seek_mode")
    val seekMode: SeekMode,
    @Json(name = "s")
    val category: String,
    @Json(name = "t")
    val tags: List<String>,
    @Json(name = "ci")
    val identifier: String,
    @Json(name = "cpa")
    val contentPartner: String?,
    @Json(name = "cf")
    val contentForm: ContentForm?,
    @Json(name = "cd")
    val duration: Float,
    @Json(name = "acp")
    val accountCustomParams: Map<String, String>,
    @Json(name = "gdpr")
    val gdpr: Boolean = true,
    @Json(name = "gdpr_pd")
    val gdprPersonalData: Boolean = false
)

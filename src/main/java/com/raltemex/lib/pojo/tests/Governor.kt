/*
 * Data class holding two required string-to-string maps, read from the JSON keys "tests" and
 * "features".
 */
package com.raltemex.lib.pojo.tests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Governor(
    @Json(name = "tests")

    val tests: Map<String, String>,
    @Json(name = "features")

    val features: Map<String, String>
)

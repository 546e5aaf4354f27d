/*
 * Holds an optional list of strings read from the JSON key no_overlay.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Flag(@Json(name = "no_overlay") val noOverlay: List<String>?)

/*
 * Layout values that Moshi reads and writes under the name given in each Json annotation.
 */
package com.raltemex.app.feature.log.factory.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Layout(private val slug: String) {
    @Json(name = "horizontal") HORIZONTAL("horizontal"),
    @Json(name = "vertical") VERTICAL("vertical");
}

/*
 * Lists the two content forms, read and written as "short_form" and "long_form" in JSON.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Content form
 */
@JsonClass(generateAdapter = false)
public enum class ContentForm {
  @Json(name = "short_form")
  SHORT_FORM,

  @Json(name = "long_form")
  LONG_FORM
}

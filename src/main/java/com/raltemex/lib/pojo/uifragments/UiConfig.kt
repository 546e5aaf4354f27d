/*
 * Describes a UI configuration decoded by Moshi, in which tabs is required, features defaults to
 * empty and the rest may be null.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UiConfig(
  @Json(name = "tabs")
  val tabs: List<Tab>,
  @Json(name = "features")
  val features: Set<Feature> = emptySet(),
  @Json(name = "more_tabs")
  val moreTabs: List<Tab>?,
  @Json(name = "menu")
  val menu: List<Tab>?,
  @Json(name = "support_email")
  val supportEmail: String?,
  @Json(name = "logo_url")
  val logoUrl: String?,
  @Json(name = "survey_link")
  val surveyLink: String?
) {
  /**
   * Checks whether features contains Feature.SPORTS, so an empty set gives false.
   */
  val hasSports: Boolean
    get() = Feature.SPORTS in features
}

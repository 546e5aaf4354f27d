/*
 * Data class for a banner in which every field may be absent or null; the two finders pick an
 * image by its type string.
 */
package com.raltemex.lib.pojo.uifragments

import com.raltemex.lib.pojo.catalogue.ImageNetwork
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerData(
    @Json(name = "headline")

    val headline: String?,
    @Json(name = "subtext")

    val subtext: String?,
    @Json(name = "link")

    val link: String?,
    @Json(name = "button_text")

    val buttonText: String?,
    @Json(name = "button_show_icon")

    val buttonShowIcon: Boolean?,
    @Json(name = "images")

    val images: List<ImageNetwork>?
) {

    /**
     * Returns the first matching image, or null when images is null, empty or has no match.
     */
    fun findPromoBannerBackground() = images?.find { it.type == "promo-banner-background" }

    fun findOtherImage() = images?.find { it.type == "other" }
}

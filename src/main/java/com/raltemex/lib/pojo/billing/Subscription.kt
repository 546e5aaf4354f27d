/*
 * Groups a product, its name and color with a total price, a difference price, a list of features
 * and a separate upgrade feature; every field is non-null, so each must be supplied.
 */
package com.raltemex.lib.pojo.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription (
    @Json(name = "difference") val difference: Price,
    @Json(name = "features") val features: List<UpgradeFeature>,
    @Json(name = "price_total") val priceTotal: Price,
    @Json(name = "product") val product: String,
    @Json(name = "product_name") val productName: String,
    @Json(name = "color") val color: String,
    @Json(name = "upgrade_feature") val upgradeFeature: UpgradeFeature
)

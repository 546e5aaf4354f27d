package com.raltemex.lib.pojo.download

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * POJO class representing a download with its variants
 *
 * @param encodingPackage VariantNetwork encoding
 * @param variants List of variants
 *
 */
@JsonClass(generateAdapter = true)
data class DownloadNetwork(
    @Json(name = "encoding") val encodingPackage: String? = null,
    @Json(name = "variants") val variants: List<VariantNetwork> = emptyList()
)

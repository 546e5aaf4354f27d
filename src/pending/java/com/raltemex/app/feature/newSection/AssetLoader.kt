package com.raltemex.app.feature.newSection

import io.reactivex.rxjava3.core.f

/**
 * A single-method interface, so a lambda can implement it.
 */
fun interface AssetLoader {

    fun load(
        assetUuid: String,
        bundleUuidsToFetch: List<String>
    ): f<NewSectionBVariantPosterData>

}

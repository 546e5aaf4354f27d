/*
 * Single-method interface that streams poster data for one asset id, with an optional field list.
 */
package com.raltemex.app.feature.newSection

import io.reactivex.rxjava3.core.Flowable

fun interface AssetLoader {

    fun load(
        assetId: String,
        fields: List<String>?
    ): Flowable<NewSectionBVariantPosterData>

}

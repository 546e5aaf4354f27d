/*
 * Declares the source that fetchData uses to load poster data, given as a stream of PosterItem
 * values.
 */
package com.raltemex.app.feature.ui.leanback.theme.components.poster

import com.raltemex.app.feature.ui.widget.cell.AssetRepository
import com.raltemex.lib.ui.compose.leanback.poster.PosterItem
import com.raltemex.lib.ui.compose.leanback.poster.PosterOrientation
import io.reactivex.rxjava3.core.Flowable

interface PosterLoader {
    /**
     * Each emitted item is stored through posterState.updateData for this orientation.
     */
    fun fetchData2(
        id: String,
        assetFieldSet: AssetRepository.AssetFieldSet,
        data: PosterView.PosterData,
        style: PosterOrientation,
    ): Flowable<PosterItem>
}

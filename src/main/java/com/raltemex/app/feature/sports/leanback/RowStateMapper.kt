/*
 * Copies every field of a RowState into the same-named field of a RowViewState, except rowItems,
 * which becomes items. Because it is an object implementing a function type, it can be passed
 * directly as a mapper, as the view model does with rows.map(RowStateMapper).
 */
package com.raltemex.app.feature.sports.leanback

import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.RowViewState
import com.raltemex.app.feature.uiFragments.model.pojo.RowState

/**
 * Maps [RowState] to [RowViewState].
 */
object RowStateMapper : (RowState) -> RowViewState {
    override fun invoke(rowState: RowState): RowViewState {
        return RowViewState(
            slug = rowState.slug,
            title = rowState.title,
            shortTitle = rowState.shortTitle,
            rowType = rowState.rowType,
            items = rowState.rowItems,
            assetImageType = rowState.assetImageType,
            assetImageOrientation = rowState.assetImageOrientation,
            ctaData = rowState.ctaData,
            rowGovernType = rowState.rowGovernType,
            scenario = rowState.scenario,
            recommendationId = rowState.recommendationId,
            referralAssetId = rowState.referralAssetId,
            noOverlay = rowState.noOverlay,
            bannerData = rowState.bannerData
        )
    }
}

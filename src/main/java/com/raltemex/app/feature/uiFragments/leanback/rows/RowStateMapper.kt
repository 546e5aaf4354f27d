/*
 * Copies each field of a tab's RowState into the RowViewState that the horizontal screen renders,
 * renaming rowItems to items. Because it is a function object, it can be passed straight to map,
 * as the tab view model does for each row.
 */
package com.raltemex.app.feature.uiFragments.leanback.rows

import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.RowViewState
import com.raltemex.app.feature.uiFragments.model.pojo.RowState

object RowStateMapper : (RowState) -> RowViewState {

    override fun invoke(state: RowState) = RowViewState(
        slug = state.slug,
        title = state.title,
        shortTitle = state.shortTitle,
        rowType = state.rowType,
        items = state.rowItems,
        assetImageType = state.assetImageType,
        assetImageOrientation = state.assetImageOrientation,
        ctaData = state.ctaData,
        rowGovernType = state.rowGovernType,
        scenario = state.scenario,
        recommendationId = state.recommendationId,
        referralAssetId = state.referralAssetId,
        noOverlay = state.noOverlay,
        bannerData = state.bannerData,
    )
}

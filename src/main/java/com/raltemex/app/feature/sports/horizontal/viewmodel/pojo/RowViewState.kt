/*
 * Immutable display data for one row of the horizontal sports screen: its slug and titles, row
 * type and items, image settings, call-to-action and banner data, and recommendation details.
 */
package com.raltemex.app.feature.sports.horizontal.viewmodel.pojo

import com.raltemex.app.feature.uiFragments.model.pojo.CtaRowData
import com.raltemex.lib.pojo.uifragments.BannerData
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.pojo.uifragments.RowType

/**
 * View state of a single row on the horizontal sports screen
 */
data class RowViewState(
    val slug: String,
    val title: String?,
    val shortTitle: String?,
    val rowType: RowType,
    val items: List<RowItem>,
    val assetImageType: String?,
    val assetImageOrientation: String?,
    val ctaData: CtaRowData?,
    val rowGovernType: String?,
    val scenario: String?,
    val recommendationId: String?,
    val referralAssetId: String?,
    val noOverlay: List<String>?,
    val bannerData: BannerData?
) {
    /**
     * Empty, but it lets extension functions be declared on RowViewState.Companion.
     */
    companion object
}

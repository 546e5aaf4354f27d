/*
 * Describes one displayed row of a tab: its type, items and anchors, image type and orientation
 * hints, optional call-to-action or banner data, and further optional fields such as scenario,
 * recommendation id and referral asset id.
 */
package com.raltemex.app.feature.uiFragments.model.pojo

import com.raltemex.lib.pojo.uifragments.BannerData
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.pojo.uifragments.RowType

data class RowState(
    val slug: String,
    val title: String?,
    val shortTitle: String?,
    val rowType: RowType,
    val anchors: List<AnchorState>,
    val rowItems: List<RowItem>,
    val assetImageType: String?,
    val assetImageOrientation: String?,
    val ctaData: CtaRowData?,
    val rowGovernType: String?,
    val scenario: String?,
    val recommendationId: String?,
    val noOverlay: List<String>?,
    val referralAssetId: String?,
    val bannerData: BannerData?
)

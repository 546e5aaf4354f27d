/*
 * Turns a HorizontalState into Epoxy models for a leanback rows screen. Loading and failure build
 * nothing. Success builds an optional billboard first, then one banner, CTA or asset-row model for
 * each remaining row. Each model's click goes to a constructor callback together with the row's
 * slug. Asset clicks also carry analytics data built from the row and its one-based row and column
 * positions. The nested factory holds the display dimensions, so callers supply only the billboard
 * listener and the click callbacks.
 */
package com.raltemex.app.feature.uiFragments.leanback.rows

import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRow
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRowViewModel
import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState
import com.raltemex.app.feature.ui.leanback.theme.components.banner.BannerViewModel
import com.raltemex.app.feature.ui.leanback.widget.BillboardActionsListener
import com.raltemex.app.feature.ui.leanback.widget.BillboardRowModel
import com.raltemex.app.feature.ui.leanback.widget.CtaModel
import com.raltemex.app.util.DisplayDimensions
import com.airbnb.epoxy.TypedEpoxyController
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowType
import kotlin.math.roundToInt

/**
 * When lbBillboardActionsListener is null, no billboard model is added, even if a BILLBOARD row is
 * present.
 */
class TabRowsLeanbackEpoxyController(
    coverUtils: DisplayDimensions,
    private val lbBillboardActionsListener: BillboardActionsListener?,
    private val onAssetClickAction: (asset: AssetNetwork, analyticsAssetData: AnalyticsAssetData) -> Unit,
    private val onCtaClickAction: (sectionSlug: String, ctaLink: String?) -> Unit,
    private val onBannerClickAction: (sectionSlug: String, ctaLink: String?) -> Unit,
) : TypedEpoxyController<HorizontalState>() {

    // CTA width follows the content width, height keeps a fixed aspect ratio
    private val ctaWidthHeight by lazy {
        val width = coverUtils.contentWidth
        // This is computed lazily, once, on the first CTA build. For example, a content width of
        // 1374 gives 1374 / 6.87 = 200 for the height.
        val height = (width / 6.87f).roundToInt()
        Pair(width, height)
    }


    override fun buildModels(data: HorizontalState) {
        when (data) {
            // Building no models leaves the adapter empty, so rows from an earlier Success
            // disappear.
            HorizontalState.Loading, is HorizontalState.Failure -> {
                // no models
            }

            is HorizontalState.Success -> {
                val rows = data.rows

                if (lbBillboardActionsListener != null) {
                    // Only the first BILLBOARD row is used, and it is skipped when its items are
                    // null or empty. Its id is fixed because at most one billboard is ever added.
                    rows.find { it.rowType == RowType.BILLBOARD }?.items?.takeIf { it.isNotEmpty() }?.let { billboardAssets ->
                        BillboardRowModel()
                            .id("LbBillboardViewModel_")
                            .setData(billboardAssets)
                            .setListener(lbBillboardActionsListener)
                            .addTo(this)
                    }
                }


                // The index counts only non-billboard rows, so ids and analytics positions are not
                // shifted by a billboard. Ids stay unique because each index adds at most one
                // model.
                rows.filter { it.rowType != RowType.BILLBOARD }.forEachIndexed { index, row ->
                    val sectionSlug = row.slug
                    when (row.rowType) {
                        RowType.BANNER -> {
                            // A banner row without bannerData adds nothing, but it still uses up
                            // its index.
                            row.bannerData?.let { bannerData ->
                                BannerViewModel()
                                    .id("BannerViewModel_$index")
                                    .setData(bannerData)
                                    .setOnClickAction {
                                        onBannerClickAction(sectionSlug, bannerData.link)
                                    }
                                    .addTo(this)
                            }
                        }

                        RowType.CTA -> {
                            // A CTA row without ctaData adds nothing. When present, the CTA gets
                            // the shared width and height pair.
                            row.ctaData?.let { ctaData ->
                                CtaModel()
                                    .id("CtaViewModel_$index")
                                    .setTitle(row.title)
                                    .setRenderItem(ctaData)
                                    .setDimensions(ctaWidthHeight)
                                    .setOnClickAction {
                                        onCtaClickAction(sectionSlug, ctaData.link)
                                    }
                                    .addTo(this)
                            }
                        }

                        else -> {
                            // Every row type other than BANNER or CTA becomes an asset row here.
                            // The slug picks the row variant, and any unmatched slug gets NORMAL.
                            val assetsRowType = when (sectionSlug) {
                                "continue-watching" -> AssetsRow.AssetsRowType.CONTINUE_WATCHING
                                "networks" -> AssetsRow.AssetsRowType.NETWORKS
                                else -> AssetsRow.AssetsRowType.NORMAL
                            }
                            // Analytics positions are one-based. For example, a click on the
                            // second item of the third non-billboard row reports rowPosition 3 and
                            // columnPosition 2.
                            AssetsRowViewModel()
                                .id("AssetRowViewModel_$index")
                                .setAssetsRow(AssetsRow.create(row, assetsRowType))
                                .setCallback { asset, columnPosition ->
                                    onAssetClickAction(
                                        asset, AnalyticsAssetData(
                                            assetId = asset.id,
                                            slug = sectionSlug,
                                            rowPosition = index + 1,
                                            columnPosition = columnPosition + 1,
                                            rowGovernType = row.rowGovernType,
                                            scenario = row.scenario,
                                            recommendationId = row.recommendationId
                                        )
                                    )
                                }
                                .addTo(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * The factory takes a non-null billboard listener, so controllers made through it add a
     * billboard whenever a non-empty BILLBOARD row exists.
     */
    internal class ControllerFactory(private val coverUtils: DisplayDimensions) {
        fun createController(
            lbBillboardActionsListener: BillboardActionsListener,
            onAssetClickAction: (AssetNetwork, AnalyticsAssetData) -> Unit,
            onCtaClickAction: (sectionSlug: String, ctaLink: String?) -> Unit,
            onBannerClickAction: (sectionSlug: String, ctaLink: String?) -> Unit,
        ) = TabRowsLeanbackEpoxyController(
            coverUtils = coverUtils,
            lbBillboardActionsListener = lbBillboardActionsListener,
            onBannerClickAction = onBannerClickAction,
            onAssetClickAction = onAssetClickAction,
            onCtaClickAction = onCtaClickAction
        )
    }
}

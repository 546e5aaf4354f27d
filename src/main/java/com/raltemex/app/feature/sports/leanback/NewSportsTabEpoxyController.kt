/*
 * Turns a HorizontalState into the sports tab's screen models: on success the billboard comes
 * first, then the sport and competition filter rows when their lists are non-empty, then every
 * other row as a CTA, banner or asset row. Failure and Loading add no models. The host sets the
 * callback properties; CTA, banner and asset callbacks are read when a click happens, whereas the
 * filter callbacks are handed to their models at build time, so changing those only takes effect
 * after a rebuild.
 */
package com.raltemex.app.feature.sports.leanback

import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRow
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRowViewModel
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FilterViewState
import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState
import com.raltemex.app.feature.ui.leanback.theme.components.banner.BannerViewModel
import com.raltemex.app.feature.ui.leanback.widget.BillboardActionsListener
import com.raltemex.app.feature.ui.leanback.widget.BillboardRowModel
import com.raltemex.app.feature.ui.leanback.widget.CtaModel
import com.raltemex.app.util.DisplayDimensions
import com.airbnb.epoxy.TypedEpoxyController as TypedController
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowType
import kotlin.math.roundToInt

class NewSportsTabEpoxyController private constructor(
    private val coverUtils: DisplayDimensions,
    private val lbBillboardActionsListener: BillboardActionsListener
) : TypedController<HorizontalState>() {

    /**
     * Receives the played asset plus analytics data with 1-based row and column positions.
     */
    var onPlayAsset: ((network: AssetNetwork, analyticsAssetData: AnalyticsAssetData) -> Unit)? = null
    var onCtaClickAction: ((rowId: String, link: String?) -> Unit)? = null
    var onBannerClickAction: ((rowId: String, link: String?) -> Unit)? = null
    var onFilterClickAction: ((filter: FilterViewState) -> Unit)? = null
    var onFilterMoreSportsClickAction: FilterMoreSportsClickListener? = null

    /**
     * Computed once at construction: height is contentWidth divided by 6.87, rounded; a width of
     * 1374 gives 200, so every CTA row gets the pair (1374, 200).
     */
    private val ctaWidthHeight = with(coverUtils) {
        val width = contentWidth
        val ratio = 6.87f
        val height = (width / ratio).roundToInt()
        kotlin.Pair(width, height)
    }

    /**
     * Each call rebuilds the whole model list from the given state.
     */
    override fun buildModels(data: HorizontalState) {
        when (data) {
            is HorizontalState.Success -> {
                // Only the first billboard row is rendered; any further billboard rows are also
                // dropped by the filter further down.
                data.rows.find { it.rowType == RowType.BILLBOARD }?.let {
                    BillboardRowModel()
                        .id("LbBillboardViewModel_")
                        .setData(it.items)
                        .setListener(lbBillboardActionsListener)
                        .addTo(this)
                }
                // A null filters object, a null list or an empty list adds no filter row.
                data.filters?.sportFilters?.let { sportFilters ->
                    if (sportFilters.isNotEmpty()) {
                        NewSportsFilterEpoxyModel()
                            .id("NewSportsFilterViewModel_")
                            .filters(sportFilters)
                            .onSportClickAction(onFilterClickAction)
                            .onMoreSportsClickAction(onFilterMoreSportsClickAction)
                            .addTo(this)
                    }
                }
                // Competition filters share onFilterClickAction with the sport filters, so the
                // host tells them apart by the FilterViewState it receives.
                data.filters?.competitionFilters?.let { competitions ->
                    if (competitions.isNotEmpty()) {
                        SportCompetitionFilterEpoxyModel()
                            .id("SportCompetitionFilterViewModel_")
                            .competitions(competitions)
                            .onFilterClickAction(onFilterClickAction)
                            .addTo(this)
                    }
                }
                // idx counts positions after billboards are removed: rows [BILLBOARD, CTA, X] give
                // the CTA idx 0 and X idx 1, reported as rowPosition 2.
                data.rows.filter { it.rowType != RowType.BILLBOARD }.forEachIndexed { idx, row ->
                    when (row.rowType) {
                        // A CTA row without ctaData adds no model, but its idx is still used up,
                        // so later rows keep their ids.
                        RowType.CTA -> row.ctaData?.let { cta ->
                            CtaModel()
                                .id("CtaViewModel_$idx")
                                .setTitle(row.title)
                                .setRenderItem(cta)
                                .setDimensions(ctaWidthHeight)
                                .setOnClickAction {
                                    // onCtaClickAction is read at click time, so a listener set
                                    // after the build is still called.
                                    onCtaClickAction?.invoke(row.slug, cta.link)
                                }
                                .addTo(this)
                        }

                        // As with CTA, a row without bannerData adds nothing.
                        RowType.BANNER -> row.bannerData?.let { banner ->
                            BannerViewModel()
                                .id("BannerViewModel_$idx")
                                .setData(banner)
                                .setOnClickAction {
                                    onBannerClickAction?.invoke(row.slug, banner.link)
                                }
                                .addTo(this)
                        }

                        else -> {
                            // idx keeps each asset row's id distinct. columnPosition is 1-based too:
                            // position 0 is reported as 1.
                            AssetsRowViewModel()
                                .id("SportHeaderViewModel_$idx")
                                .setAssetsRow(
                                    AssetsRow.create(row, AssetsRow.AssetsRowType.NORMAL)
                                )
                                .setCallback { network, assetPosition ->
                                    onPlayAsset?.invoke(
                                        network,
                                        AnalyticsAssetData(
                                            assetId = network.id,
                                            slug = row.slug,
                                            rowPosition = idx + 1,
                                            columnPosition = assetPosition + 1,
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

            is HorizontalState.Failure -> {
                // no models for this state
            }

            // Loading is matched as a single object and Failure by type; both leave the list
            // empty.
            HorizontalState.Loading -> {
                // no models for this state
            }
        }
    }

    /**
     * Holds the display dimensions so callers only supply the billboard listener when creating a
     * controller.
     */
    class Factory(
        private val coverUtils: DisplayDimensions
    ) {
        fun create(lbBillboardActionsListener: BillboardActionsListener): NewSportsTabEpoxyController {
            return NewSportsTabEpoxyController(
                coverUtils = coverUtils,
                lbBillboardActionsListener = lbBillboardActionsListener
            )
        }
    }
}

/*
 * Turns a HorizontalState for the sports tab into Epoxy models: placeholder rows while loading, an
 * error panel with retry and downloads buttons on failure, and on success an optional billboard
 * header, a filters bar and one block per content row. Controllers are built only through the
 * nested factory, which joins the shared cell, message, routing and image helpers with the
 * per-screen activity, view model and callbacks. Each asset click handler does two things. It
 * navigates or plays through the click router or an activity, and it reports the click to the
 * SportsTabContract with an AnalyticsAssetData position. Model ids come from fixed strings, asset
 * ids and row slugs, so Epoxy can diff one state's models against the next.
 */
package com.raltemex.app.feature.sports.horizontal.view

import androidx.fragment.app.FragmentActivity
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.lineup.LineupsActivity
import com.raltemex.app.feature.sports.SportsTabContract
import com.raltemex.app.feature.sports.filter.view.FilterBottomSheet
import com.raltemex.app.feature.sports.filter.view.FilterTarget
import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState
import com.raltemex.app.feature.sports.view.widget.filter.NewFiltersModel
import com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerViewModel
import com.raltemex.app.feature.ui.widget.AssetCellFactory
import com.raltemex.app.feature.ui.widget.cell.AssetBillboardModel
import com.raltemex.app.feature.ui.widget.cell.AssetHeaderView
import com.raltemex.app.feature.ui.widget.cell.CtaViewModel
import com.raltemex.app.feature.ui.widget.cell.LoadableEventAssetHeaderViewModel
import com.raltemex.app.feature.ui.widget.error.ErrorWithRetryViewModel
import com.raltemex.app.feature.ui.widget.error.MessageModels
import com.raltemex.app.feature.ui.widget.row.CarouselViewModel
import com.raltemex.app.feature.ui.widget.row.RowHeaderViewModel
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.app.util.AssetImageSelector
import com.raltemex.lib.analytics.constant.Layout
import com.airbnb.epoxy.TypedEpoxyController as TypedController
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowType

/**
 * Renders one HorizontalState per setData call, because TypedEpoxyController calls buildModels
 * with the latest data. The five callback properties are nullable vars. They are read when a click
 * happens, not when models are built, so setting one to null later makes its clicks do nothing
 * without a rebuild.
 */
class SportsTabEpoxyController private constructor(
    private val activity: FragmentActivity,
    private val viewModelFactory: AssetCellFactory,
    private val messageViewModelFactory: MessageModels,
    private val onAssetClickRouter: AssetClickRouter,
    private val viewModel: SportsTabContract,
    private val imageUtils: AssetImageSelector,
    var onCtaClickAction: ((String, String?) -> Unit)?,
    var onBannerClickAction: ((String, String?) -> Unit)?,
    var onRetryAction: (() -> Unit)?,
    var onDownloadsAction: (() -> Unit)?,
    var onSeeAllAction: ((String) -> Unit)?,
) : TypedController<HorizontalState>() {

    /**
     * Holds the dependencies shared by every controller it makes. The activity, view model and
     * callbacks that belong to one screen come in through createController, since the controller's
     * own constructor is private.
     */
    class SportsTabEpoxyControllerFactory(
        private val viewModelFactory: AssetCellFactory,
        private val messageViewModelFactory: MessageModels,
        private val onAssetClickRouter: AssetClickRouter,
        private val imageUtils: AssetImageSelector,
    ) {
        /**
         * The callbacks are non-null here but are stored in the controller's nullable vars, so
         * each new controller starts with every action wired.
         */
        fun createController(
            activity: FragmentActivity,
            viewModel: SportsTabContract,
            onCtaClickAction: (String, String?) -> Unit,
            onBannerClickAction: (String, String?) -> Unit,
            onRetryAction: () -> Unit,
            onDownloadsAction: () -> Unit,
            onSeeAllAction: (String) -> Unit,
        ) = SportsTabEpoxyController(
            activity,
            viewModelFactory,
            messageViewModelFactory,
            onAssetClickRouter,
            viewModel,
            imageUtils,
            onCtaClickAction,
            onBannerClickAction,
            onRetryAction,
            onDownloadsAction,
            onSeeAllAction
        )
    }

    /**
     * Marks the target on the view model first. It then opens a FilterBottomSheet for the same
     * target with the horizontal layout constant, on the activity's fragment manager under the tag
     * bottom_sheet.
     */
    private fun onFilterClick(filterTarget: FilterTarget) {
        viewModel.selectFilter(filterTarget)
        val filterDialog = FilterBottomSheet.newInstance(filterTarget, Layout.HORIZONTAL)
        filterDialog.show(activity.supportFragmentManager, "bottom_sheet")
    }

    /**
     * Every branch rebuilds the whole list from data alone, keeping nothing from the previous
     * build; Epoxy then diffs the new models against the last ones by id.
     */
    override fun buildModels(data: HorizontalState) = when (data) {
        HorizontalState.Loading -> {
            // Loading builds a header placeholder with null data, then ten rows. Each row is a
            // loading header plus a carousel of ten placeholders, giving 21 top-level models and
            // 100 placeholder cells.
            LoadableEventAssetHeaderViewModel()
                .id("LoadableEventHeaderViewModel_")
                .data(null)
                .addTo(this)

            (1..10).forEach { rowIndex ->
                RowHeaderViewModel()
                    .id("LoadingRowHeaderViewModel_$rowIndex")
                    .setLoading(true)
                    .addTo(this)
                // Placeholder ids repeat in every carousel (LoadingEventCellViewModel_1 to _10),
                // which works because each carousel holds its own model list. Top-level ids stay
                // unique through rowIndex.
                CarouselViewModel()
                    .id("CarouselViewModel_$rowIndex")
                    .models((1..10).map { itemIndex ->
                        viewModelFactory
                            .createLoadableEventPlaceholder(carousel = true)
                            .id("LoadingEventCellViewModel_$itemIndex")
                    })
                    .addTo(this)
            }
        }

        is HorizontalState.Failure -> {
            // Failure shows a single model carrying the error. Its two buttons only forward to the
            // controller's retry and downloads callbacks.
            ErrorWithRetryViewModel()
                .id("ErrorWithRetryViewModel_")
                .setError(data.error)
                .setOnRetryAction {
                    onRetryAction?.invoke()
                }
                .setOnDownloadsAction {
                    onDownloadsAction?.invoke()
                }
                .addTo(this)
        }

        is HorizontalState.Success -> {
            // The billboard is optional. When billboardAsset is null, no header model is added and
            // the list starts with the filters bar.
            val billboardAsset = data.billboardAsset
            billboardAsset?.let { asset ->
                if (asset.type == AssetType.EVENT) {
                    // EVENT assets use the factory's event header with the billboard row item, and
                    // every other type falls through to AssetBillboardModel. Every billboard
                    // handler reports slug billboard at row 1, column 1. Each one also reads
                    // data.billboardRowItem with !!, so clicks need a non-null row item whenever a
                    // billboard asset is present.
                    viewModelFactory
                        .createEventAssetHeader(billboardAsset, data.billboardRowItem)
                        .id("LoadableEventHeaderViewModel_${asset.id}")
                        .onPlayClickAction {
                            // Playback starts through the router before the click is reported. It
                            // uses the asset handed back by the header, not the captured
                            // billboardAsset.
                            onAssetClickRouter.playAsset(
                                activity = activity,
                                asset = it
                            )
                            // The report pairs the clicked asset with the row item taken from the
                            // state.
                            viewModel.onAssetClick(
                                it,
                                data.billboardRowItem!!,
                                AnalyticsAssetData(
                                    assetId = it.id,
                                    slug = "billboard",
                                    rowPosition = 1,
                                    columnPosition = 1
                                )
                            )
                        }
                        .onLineupsClickAction {
                            // When the asset has no lineups, the click does nothing: no analytics
                            // and no navigation.
                            val requestedLineup = it.lineups
                            if (requestedLineup != null) {
                                viewModel.onLineupsClick(
                                    AnalyticsAssetData(
                                        assetId = it.id,
                                        slug = "billboard",
                                        rowPosition = 1,
                                        columnPosition = 1
                                    )
                                )
                                // Opens the lineups screen at its HEADER destination after the
                                // click has been logged.
                                LineupsActivity.start(
                                    activity = activity,
                                    lineups = requestedLineup,
                                    destination = LineupsActivity.Companion.Destination.HEADER
                                )
                            }
                        }
                        .onMyEventsButtonAssetClick { asset, remove ->
                            if (remove) {
                                // The remove flag from the header decides between removing the
                                // asset from My Events and adding it. Both calls carry the same
                                // billboard analytics data.
                                viewModel.removeMyEvent(
                                    asset,
                                    data.billboardRowItem!!,
                                    AnalyticsAssetData(
                                        assetId = asset.id,
                                        slug = "billboard",
                                        rowPosition = 1,
                                        columnPosition = 1
                                    )
                                )
                            } else {
                                viewModel.addMyEvent(
                                    asset,
                                    data.billboardRowItem!!,
                                    AnalyticsAssetData(
                                        assetId = asset.id,
                                        slug = "billboard",
                                        rowPosition = 1,
                                        columnPosition = 1
                                    )
                                )
                            }
                        }
                        .addTo(this)
                } else {
                    // Non-event billboard. The id embeds the asset id, so a different billboard
                    // asset gets a fresh model, and imageUtils picks the image from the asset.
                    AssetBillboardModel()
                        .id("AssetHeaderViewModel_${asset.id}")
                        .setData(
                            AssetHeaderView.Data(
                                billboardAsset,
                                imageUtils.selectImage(asset)
                            )
                        )
                        .setCallback(object : AssetHeaderView.Callback {
                            override fun onPlayClick(asset: AssetNetwork, remove: Boolean) {
                                if (remove) {
                                    viewModel.addMyEvent(
                                        asset,
                                        data.billboardRowItem!!,
                                        AnalyticsAssetData(
                                            assetId = asset.id,
                                            slug = "billboard",
                                            rowPosition = 1,
                                            columnPosition = 1
                                        )
                                    )
                                } else {
                                    viewModel.requestPlay(
                                        asset,
                                        data.billboardRowItem!!,
                                        AnalyticsAssetData(
                                            assetId = asset.id,
                                            slug = "billboard",
                                            rowPosition = 1,
                                            columnPosition = 1
                                        )
                                    )
                                }
                            }

                            // The router decides where the click leads.
                            override fun onRequestPlay(asset: AssetNetwork, isFreeContent: Boolean) {
                                // Navigation happens first, then the click is reported with the
                                // billboard position.
                                onAssetClickRouter.routeAssetClick(activity, asset)
                                viewModel.onAssetClick(
                                    asset,
                                    data.billboardRowItem!!,
                                    AnalyticsAssetData(
                                        assetId = asset.id,
                                        slug = "billboard",
                                        rowPosition = 1,
                                        columnPosition = 1
                                    )
                                )
                            }

                            override fun onInfoClick(assetId: String) {
                                //nothing to do
                            }

                            override fun onCloseClick() {
                                //nothing to do
                            }

                            // Episode clicks pass isFreeContent to both the router's playAsset and
                            // the view model's openEpisode. onRequestPlay, by contrast, ignores
                            // it.
                            override fun onEpisodeClick(asset: AssetNetwork, isFreeContent: Boolean) {
                                onAssetClickRouter.playAsset(activity, asset, isFreeContent)
                                viewModel.openEpisode(
                                    asset,
                                    data.billboardRowItem!!,
                                    isFreeContent,
                                    AnalyticsAssetData(
                                        assetId = asset.id,
                                        slug = "billboard",
                                        rowPosition = 1,
                                        columnPosition = 1
                                    )
                                )
                            }
                        })
                        .addTo(this)
                }
            }

            // The filters bar is added in every Success state, even when there are no rows. Its
            // labels are a pair of sport and competition titles, and either side is null when
            // filters or that selection is missing. The first action opens the sport filter and
            // the second opens the competition filter.
            val filters = data.filters
            NewFiltersModel()
                .id("SportsTabNewFiltersViewModel_")
                .filterLabels(filters?.selectedSportFilter?.title to filters?.selectedCompetitionFilter?.title)
                .firstAction { onFilterClick(FilterTarget.SPORT) }
                .secondAction { onFilterClick(FilterTarget.COMPETITION) }
                .addTo(this)

            // With no rows, the list holds only the billboard (if any), the filters bar and the
            // no-competition message.
            val rows = data.rows
            if (rows.isNotEmpty()) {
                // rowIndex counts every row in data.rows, banners and unhandled types included, so
                // positions are one-based indexes into that list. For example, the second item of
                // the third row reports rowPosition 3 and columnPosition 2.
                rows.forEachIndexed { rowIndex, currentRow ->
                    if (currentRow.rowType != RowType.BANNER) {
                        // Banner rows get no header. See all is hidden for SIMPLE and CTA rows and
                        // shown for every other type that gets a header, such as EVENTS, and it
                        // passes the row slug to onSeeAllAction. Header, carousel, CTA and banner
                        // ids all embed the slug, so two rows with the same slug would give Epoxy
                        // duplicate ids.
                        RowHeaderViewModel()
                            .id("RowHeaderViewModel_${currentRow.slug}")
                            .setTitle(currentRow.shortTitle)
                            .setSeeAll(!setOf(RowType.SIMPLE, RowType.CTA).contains(currentRow.rowType))
                            .setOnSeeAllClickAction { onSeeAllAction?.invoke(currentRow.slug) }
                            .addTo(this)
                    }

                    // Row types other than CTA, BANNER, SIMPLE and EVENTS add nothing beyond their
                    // header.
                    when (currentRow.rowType) {
                        RowType.CTA -> {
                            // A CTA row without ctaData keeps its header but shows no CTA model. A
                            // click sends the row slug and the CTA link.
                            val ctaRowData = currentRow.ctaData
                            if (ctaRowData != null) {
                                CtaViewModel()
                                    .id("CtaViewModel_${currentRow.slug}")
                                    .setData(ctaRowData)
                                    .setOnClickAction { onCtaClickAction?.invoke(currentRow.slug, ctaRowData.link) }
                                    .addTo(this)
                            }

                        }
                        RowType.BANNER -> {
                            val banner = currentRow.bannerData
                            // A banner row without bannerData adds nothing at all, since banners
                            // have no header either.
                            if (banner != null) {
                                MobileBannerViewModel()
                                    .id("MobileBannerViewModel_${currentRow.slug}")
                                    .setData(banner)
                                    .setOnClickAction { onBannerClickAction?.invoke(currentRow.slug, banner.link) }
                                    .addTo(this)
                            }
                        }
                        // SIMPLE and EVENTS rows both render as one carousel. Each item chooses
                        // its cell kind by assetType, and both kinds use the row's image type and
                        // orientation.
                        RowType.SIMPLE, RowType.EVENTS -> {
                            val rowItems = currentRow.items
                            CarouselViewModel()
                                .id("CarouselViewModel_${currentRow.slug}")
                                .models(List(rowItems.size) { itemIndex ->
                                    val rowItem = rowItems[itemIndex]
                                    // Every item in these rows needs an assetId, because the !!
                                    // throws on a null one and aborts the build. Cell ids join the
                                    // slug and the asset id, so the same asset can appear in two
                                    // rows without clashing.
                                    val id = rowItem.assetId!!
                                    if (rowItem.assetType == AssetType.EVENT) {
                                        // Event cells get their click handler through
                                        // onAssetClickAction after the factory creates them, and
                                        // they receive the full row item.
                                        viewModelFactory
                                            .createLoadableEventCell(
                                                assetId = id,
                                                rowItem = rowItem,
                                                carousel = true,
                                                imageType = currentRow.assetImageType,
                                                imageOrientation = currentRow.assetImageOrientation,
                                            )
                                            .id("${currentRow.slug}_${id}")
                                            .onAssetClickAction { asset ->
                                                onAssetClickRouter.routeAssetClick(activity, asset)
                                                // This analytics payload also carries the row's
                                                // govern type, recommendation id and scenario, which
                                                // the billboard reports leave out.
                                                viewModel.onAssetClick(
                                                    asset,
                                                    rowItem,
                                                    AnalyticsAssetData(
                                                        assetId = asset.id,
                                                        slug = currentRow.slug,
                                                        rowPosition = rowIndex + 1,
                                                        columnPosition = itemIndex + 1,
                                                        rowGovernType = currentRow.rowGovernType,
                                                        recommendationId = currentRow.recommendationId,
                                                        scenario = currentRow.scenario
                                                    )
                                                )
                                            }

                                    } else {
                                        // Non-event cells use the HOME_SPORTS use case. They take
                                        // the same route-then-report handler as a factory argument
                                        // rather than through a builder call.
                                        viewModelFactory
                                            .createLoadableAssetCell(
                                                assetId = id,
                                                useCase = AssetCellFactory.UseCase.HOME_SPORTS,
                                                carousel = true,
                                                imageType = currentRow.assetImageType,
                                                imageOrientation = currentRow.assetImageOrientation,
                                                onAssetClickAction = { asset ->
                                                    onAssetClickRouter.routeAssetClick(activity, asset)
                                                    viewModel.onAssetClick(
                                                        asset,
                                                        rowItem,
                                                        AnalyticsAssetData(
                                                            assetId = asset.id,
                                                            slug = currentRow.slug,
                                                            rowPosition = rowIndex + 1,
                                                            columnPosition = itemIndex + 1,
                                                            rowGovernType = currentRow.rowGovernType,
                                                            recommendationId = currentRow.recommendationId,
                                                            scenario = currentRow.scenario
                                                        )
                                                    )
                                                }
                                            )
                                            .id("${currentRow.slug}_${rowItem.assetId}")
                                    }
                                })
                                .addTo(this)
                        }
                        else -> Unit
                    }
                }
            } else {
                // Reached only when data.rows is empty. The message is added after the filters
                // bar, so the filter buttons stay on screen above it.
                messageViewModelFactory.noCompetitionModel().addTo(this)
            }

        }
    }
}

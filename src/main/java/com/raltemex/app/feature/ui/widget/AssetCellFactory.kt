package com.raltemex.app.feature.ui.widget

import com.airbnb.epoxy.EpoxyModel
import com.raltemex.app.R
import com.raltemex.app.feature.ui.widget.cell.AssetCellViewModel
import com.raltemex.app.feature.ui.widget.cell.Background
import com.raltemex.app.feature.ui.widget.cell.CellOrientation
import com.raltemex.app.feature.ui.widget.cell.EventCellModel
import com.raltemex.app.feature.ui.widget.cell.EventLabelFormatter
import com.raltemex.app.feature.ui.widget.cell.LoadableAssetCellView
import com.raltemex.app.feature.ui.widget.cell.LoadableAssetCellViewModel
import com.raltemex.app.feature.ui.widget.cell.LoadableCharacterAssetCellView
import com.raltemex.app.feature.ui.widget.cell.LoadableCharacterAssetCellViewModel
import com.raltemex.app.feature.ui.widget.cell.LoadableDualPaneAssetCellViewModel
import com.raltemex.app.feature.ui.widget.cell.LoadableDualPaneEventCellView
import com.raltemex.app.feature.ui.widget.cell.LoadableEventAssetHeaderView
import com.raltemex.app.feature.ui.widget.cell.LoadableEventAssetHeaderViewModel
import com.raltemex.app.feature.ui.widget.cell.LoadableEventCellView
import com.raltemex.app.feature.ui.widget.cell.LoadableEventCellViewModel
import com.raltemex.lib.pojo.EventSchedule
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.asset.EventAssetState
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

/**
 * Makes cells instances for common usecases.
 */
class AssetCellFactory(
    private val eventFormatter: EventLabelFormatter,
    private val userLeanbackDetector: UserLeanbackDetector
) {

    /**
     * Create cell for showing an asset with title overlaying the image.
     * @param asset asset to create the cell for
     * @param useCase relevant use case for this cell
     * @return new AssetCellViewModel
     */
    fun createAssetCell(asset: AssetNetwork, useCase: UseCase, carousel: Boolean = false): AssetCellViewModel {
        // Plain asset cells always look up a poster image; only its orientation varies.
        val backgroundType = "poster"

        // && binds tighter than ||, so a boxset is always landscape whatever the use case, while
        // player recommendations are landscape only on a leanback device.
        val landscapeCondition = asset.type == AssetType.BOXSET ||
                useCase == UseCase.PLAYER_RECOMMENDATIONS && userLeanbackDetector.isLeanback()

        val backgroundOrientation = if (landscapeCondition) {
            "landscape"
        } else {
            "portrait"
        }

        // Only the exact string "landscape" maps to LANDSCAPE. The string form is kept because
        // createPosterBackground looks the image up by it.
        val cellOrientation = when (backgroundOrientation) {
            "landscape" -> CellOrientation.LANDSCAPE
            else -> CellOrientation.PORTRAIT
        }

        // The title over the image shows only for boxsets and never in search results; a missing
        // title becomes an empty string.
        return AssetCellViewModel()
                .setTitle(asset.title ?: "")
                .setTitleEnabled(useCase != UseCase.SEARCH && asset.type == AssetType.BOXSET)
                .setLiveIndicatorEnabled(asset.type == AssetType.CHANNEL)
                .setAspectRatio(cellOrientation)
                .setBackground(createPosterBackground(asset, backgroundType, backgroundOrientation))
                .setHasFixedHeight(carousel)
                .also {
                    // A carousel swaps in its own layout and pairs it with a fixed height;
                    // otherwise the model keeps its default layout.
                    if (carousel) it.setLayout(R.layout.view_holder_asset_cell_view_carousel)
                }
    }

    /**
     * Create cell for showing an event for the asset with [rowItem]'s [EventSchedule].
     * @param asset asset to create the cell for
     * @param rowItem if specified, displayed info refers to this rowItem's EventSchedule
     * @param highlight whether the event overlay is highlighted
     * @return new EventCellModel
     */
    fun createEventCell(
        asset: AssetNetwork,
        rowItem: RowItem? = null,
        carousel: Boolean = false,
        highlight: Boolean
    ): EventCellModel {

        // The event is null when no schedule can be built; the labels then stay null, while
        // getProgress still receives the null event.
        val event = EventSchedule.fromAsset(asset, rowItem)

        val eventType = event?.eventAssetType
        val overlayLabels = event?.let { eventFormatter.createLabels(it, asset) }
        val progress = eventFormatter.getProgress(event)

        // Both the live indicator and the progress bar depend on LIVE alone; highlight changes
        // only the overlay state.
        val showLiveIndicator = eventType == EventAssetType.LIVE
        val highlightType = when (highlight) {
            true -> EventAssetState.HIGHLIGHT
            false -> EventAssetState.NOT
        }

        // Event cells always use a landscape poster, whatever the asset type.
        return EventCellModel()
                .setTitlePrimary(asset.eventTitle?.primary ?: "")
                .setTitleSecondary(asset.eventTitle?.secondary ?: "")
                .setOverlayLabels(overlayLabels)
                .setEventOverlayState(EventOverlayView.EventState(highlightType, showLiveIndicator))
                .setProgress(progress)
                .setBackground(createPosterBackground(asset, "poster", "landscape"))
                .setProgressEnabled(eventType == EventAssetType.LIVE)
                .setHasFixedHeight(carousel)
                .also {
                    if (carousel) it.layout(R.layout.view_holder_event_cell_view_carousel)
                }
    }

    /**
     * Create a cell that dynamically loads an asset with [assetId] passed as an argument.
     * @param assetId id of the displayed asset
     * @param useCase relevant use case for this cell
     * @param imageType optional, specification of asset image's type
     * @param imageOrientation optional, specification of asset image's orientation
     * @param idsForBulkLoad ids from the RowItem from which this asset was loaded
     * @param onAssetClickAction click action for the loaded asset
     * @return new LoadableAssetCellViewModel or new LoadableCharacterAssetCellViewModel
     */
    fun createLoadableAssetCell(
        assetId: String,
        useCase: UseCase,
        carousel: Boolean = false,
        imageType: String? = null,
        imageOrientation: String? = null,
        idsForBulkLoad: List<String>? = null,
        onAssetClickAction: (AssetNetwork) -> Unit
    ): EpoxyModel<*> {
        // Order matters: a null orientation is portrait even for a square or landscape type. Only
        // "square" and "landscape" change the ratio; every other orientation, including unknown
        // strings, ends as portrait.
        val cellOrientation = when {
            imageOrientation == null -> CellOrientation.PORTRAIT
            imageType == "poster" && imageOrientation == "portrait" -> CellOrientation.PORTRAIT
            imageOrientation == "square" -> CellOrientation.SQUARE
            imageOrientation == "landscape" -> CellOrientation.LANDSCAPE
            else -> CellOrientation.PORTRAIT
        }

        // Character posters return before cellOrientation is applied, so they get no aspect ratio
        // and useCase and imageOrientation are dropped.
        if (imageType == "character-poster") {
            val characterData = LoadableCharacterAssetCellView.CharacterCellData(assetId, idsForBulkLoad)
            return LoadableCharacterAssetCellViewModel()
                    .setData(characterData)
                    .setOnAssetClickAction(onAssetClickAction)
                    .setHasFixedHeight(carousel)
                    .also {
                        if (carousel) it.setLayout(R.layout.view_holder_loadable_character_asset_cell_view_carousel)
                    }
        }

        // The raw imageType and imageOrientation are passed on unchanged, alongside the aspect
        // ratio derived from them above.
        val data = LoadableAssetCellView.CellData(
                assetId,
                useCase,
                imageType,
                imageOrientation,
                idsForBulkLoad
        )
        return LoadableAssetCellViewModel()
                .setData(data)
                .setOnAssetClickAction(onAssetClickAction)
                .setHasFixedHeight(carousel)
                .setAspectRatio(cellOrientation)
                .also {
                    if (carousel) it.setLayout(R.layout.view_holder_loadable_asset_cell_view_carousel)
                }
    }

    /**
     * Create a cell that dynamically loads an event asset for the passed [rowItem]'s [EventSchedule].
     * @param assetId id of the displayed asset
     * @param rowItem if specified, displayed info refers to this rowItem's EventSchedule
     * @param idsForBulkLoad ids from the RowItem from which this asset was loaded
     * @return new LoadableDualPaneAssetCellViewModel
     */
    fun createLoadableDualPaneAssetCell(
        assetId: String,
        rowItem: RowItem? = null,
        idsForBulkLoad: List<String>? = null
    ): LoadableDualPaneAssetCellViewModel {
        // There is no carousel variant: this model always keeps its default layout and height.
        val eventData = LoadableDualPaneEventCellView.EventData(assetId, rowItem, idsForBulkLoad)
        return LoadableDualPaneAssetCellViewModel()
                .data(eventData)
    }

    /**
     * Create a cell that dynamically loads an event asset for the [assetId] asset and passed [RowItem]'s [EventSchedule].
     * @param assetId id of the displayed asset
     * @param rowItem if specified, displayed info refers to this rowItem's EventSchedule
     * @param carousel if the cell layout is for carousel
     * @param imageType optional, specification of asset image's type
     * @param imageOrientation optional, specification of asset image's orientation
     * @param idsForBulkLoad ids from the RowItem from which this asset was loaded
     * @return new LoadableEventCellViewModel
     */
    fun createLoadableEventCell(
        assetId: String,
        rowItem: RowItem? = null,
        carousel: Boolean = false,
        imageType: String? = null,
        imageOrientation: String? = null,
        idsForBulkLoad: List<String>? = null
    ): LoadableEventCellViewModel {
        // Unlike createLoadableAssetCell, imageType and imageOrientation are only passed on here;
        // no aspect ratio is set.
        val eventData = LoadableEventCellView.Data(
            assetId, rowItem,
            imageType, imageOrientation,
            idsForBulkLoad
        )
        return LoadableEventCellViewModel()
            .data(eventData)
            .hasFixedHeight(carousel).also {
                if (carousel) it.layout(R.layout.view_holder_loadable_event_cell_view_carousel)
            }
    }

    fun createEventAssetHeader(eventAsset: AssetNetwork, item: RowItem?): LoadableEventAssetHeaderViewModel =
        LoadableEventAssetHeaderViewModel().data(LoadableEventAssetHeaderView.EventHeaderData(eventAsset, item))

    /**
     * Create skeleton asset cell view model. Displays an empty view.
     * @param carousel if the cell layout is for carousel
     * @return new LoadableAssetCellViewModel
     */
    fun createLoadableAssetPlaceholder(carousel: Boolean): LoadableAssetCellViewModel =
            LoadableAssetCellViewModel()
                    .setHasFixedHeight(carousel)
                    .setData(null)
                    .setAspectRatio(CellOrientation.PORTRAIT)
                    .also {
                        // Null data with a portrait ratio and the same carousel layout as
                        // createLoadableAssetCell's default cell.
                        if (carousel) it.setLayout(R.layout.view_holder_loadable_asset_cell_view_carousel)
                    }

    /**
     * Create skeleton event cell view model. Displays an empty view.
     * @param carousel if the cell layout is for carousel
     * @return new LoadableEventCellViewModel
     */
    fun createLoadableEventPlaceholder(carousel: Boolean): LoadableEventCellViewModel =
            LoadableEventCellViewModel()
                    .hasFixedHeight(carousel)
                    .data(null).also {
                        if (carousel) it.layout(R.layout.view_holder_loadable_event_cell_view_carousel)
                    }

    /**
     * A missing image still yields a Background, with link, colour and orientation all null,
     * rather than no background at all.
     */
    private fun createPosterBackground(asset: AssetNetwork, type: String, orientation: String): Background =
            asset.findImage(type, orientation).let {
                Background(it?.link, it?.backgroundColor, it?.orientation)
            }

    enum class UseCase {
        GRID,
        SEARCH,
        HOME_ROW_SIMPLE,
        HOME_KIDS,
        HOME_SPORTS,
        PLAYER_RECOMMENDATIONS,
        DETAIL_RECOMMENDATIONS,
        USERLIST_GRID,
        USERLIST_RECENTLY_WATCHED,
        USERLIST_WATCHLIST
    }
}

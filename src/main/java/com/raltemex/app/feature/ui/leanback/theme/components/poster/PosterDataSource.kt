/*
 * Loads one asset by id and turns it into a stream of poster items for the leanback poster UI. The
 * asset request runs on the shared background scheduler. The flatMap then picks an image from the
 * asset type, the poster orientation and the poster mode. It builds the item variant that matches
 * the asset type. Continue-watching modes also load watch progress, falling back to no progress on
 * error. Events are combined with the user-list membership stream, so the poster is rebuilt each
 * time that membership stream emits.
 */
package com.raltemex.app.feature.ui.leanback.theme.components.poster

import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader
import com.raltemex.app.feature.ui.widget.cell.AssetRepository
import com.raltemex.app.feature.ui.widget.cell.EventLabelFormatter
import com.raltemex.app.feature.userLists.SportEventsUserlistManager
import com.raltemex.app.util.AssetTextFormatter
import com.raltemex.lib.pojo.EventSchedule
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.asset.ContinueWatching
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.ui.compose.leanback.poster.PosterItem
import com.raltemex.lib.ui.compose.leanback.poster.PosterOrientation
import io.reactivex.rxjava3.core.Flowable

/**
 * Implements PosterLoader by combining the asset repository, the continue-watching loader and the
 * sport-events user list into PosterItem values. The two formatters supply the text lines.
 */
internal class PosterDataSource(
    private val assetLoader: AssetRepository,
    private val stringUtils: AssetTextFormatter,
    private val loadContinueWatchingModel: ContinueWatchingLoader,
    private val sportEventsUserlist: SportEventsUserlistManager,
    private val eventFormatter: EventLabelFormatter,
) : PosterLoader {

    /**
     * Takes its dependencies in a different order from PosterDataSource. create() reorders them to
     * the constructor's order, so both parameter lists must change together.
     */
    class Factory(
        private val assetLoader: AssetRepository,
        private val loadContinueWatchingModel: ContinueWatchingLoader,
        private val stringUtils: AssetTextFormatter,
        private val sportEventsUserlist: SportEventsUserlistManager,
        private val eventFormatter: EventLabelFormatter,
    ) {
        /**
         * Builds a new PosterDataSource on every call. Instances share nothing except the injected
         * dependencies.
         */
        fun create() = PosterDataSource(
            assetLoader,
            stringUtils,
            loadContinueWatchingModel,
            sportEventsUserlist,
            eventFormatter,
        )
    }

    /**
     * The result is the asset request flat-mapped into one branch per asset type. Plain assets,
     * boxsets and channels emit a single item. Events emit once per user-list emission.
     * Continue-watching branches emit whatever the progress loader emits.
     */
    override fun fetchData2(
        id: String,
        assetFieldSet: AssetRepository.AssetFieldSet,
        data: PosterView.PosterData,
        style: PosterOrientation,
    ): Flowable<PosterItem> {
        // data.noOverlay is passed through to the repository. toFlowable lets every branch below
        // return a Flowable that flatMap can merge.
        val assetNetworkObservable = assetLoader.loadAsset(id, assetFieldSet, data.noOverlay)
            .subscribeOn(AppSchedulers.instance().sharedBg()).toFlowable()

        return assetNetworkObservable.flatMap { assetNetwork ->
            val imageNetwork = when (assetNetwork.type) {
                // Events ask for the image tagged "poster" in the chosen orientation. Only
                // LANDSCAPE maps to "landscape", so both PORTRAIT and PORTRAIT_IMMERSIVE request
                // "portrait".
                AssetType.EVENT -> assetNetwork.findImage(
                    "poster",
                    if (style == PosterOrientation.LANDSCAPE) {
                        "landscape"
                    } else {
                        "portrait"
                    },
                )
                AssetType.EPISODE -> {
                    // Immersive portrait prefers the parent series' portrait poster. It falls back
                    // to the episode's own poster when there is no series or the series has none.
                    if (style == PosterOrientation.PORTRAIT_IMMERSIVE) {
                        assetNetwork.tvSeries?.portraitPoster ?: assetNetwork.portraitPoster
                    } else if (data.mode == PosterView.PosterMode.ContinueWatching || data.mode == PosterView.PosterMode.ContinueWatchingAssetDetail) {
                        // Both continue-watching modes use landscape art whatever the style, with
                        // the episode's own image first, so a continue-watching poster shows the
                        // episode still rather than the series art.
                        assetNetwork.landscapePoster ?: assetNetwork.tvSeries?.landscapePoster
                    } else {
                        // Parent series poster first, then the episode's own.
                        assetNetwork.tvSeries?.let {
                            // This check runs only when tvSeries is non-null. If the series lacks
                            // the poster for this orientation, the result is null and the elvis
                            // below falls back to the episode's own poster.
                            if (style == PosterOrientation.PORTRAIT) {
                                it.portraitPoster
                            } else {
                                it.landscapePoster
                            }
                        } ?: if (style == PosterOrientation.PORTRAIT) {
                            assetNetwork.portraitPoster
                        } else {
                            assetNetwork.landscapePoster
                        }
                    }
                }
                else -> when (style) {
                    // Movies, series, seasons, boxsets, channels and a null type all take the
                    // asset's own poster for the requested orientation.
                    PosterOrientation.LANDSCAPE -> assetNetwork.landscapePoster
                    // PORTRAIT_IMMERSIVE gets no special art for non-episode types; it uses the
                    // plain portrait poster.
                    PosterOrientation.PORTRAIT, PosterOrientation.PORTRAIT_IMMERSIVE -> assetNetwork.portraitPoster
                }
            }

            // Build asset
            when (assetNetwork.type) {
                // A null asset type is built the same way as a movie, series or season.
                null,
                AssetType.MOVIE,
                AssetType.TV_SERIES,
                AssetType.SEASON,
                -> {
                    // Only ContinueWatching mode loads progress here. In
                    // ContinueWatchingAssetDetail mode, movies, series and seasons fall to the
                    // else branch and get a plain Asset poster.
                    if (data.mode == PosterView.PosterMode.ContinueWatching) {
                        // onErrorReturn replaces a failed progress load with a ContinueWatching
                        // that carries null progress, so the poster still appears instead of the
                        // whole stream failing.
                        loadContinueWatchingModel.loadContinueWatching(assetNetwork).subscribeOn(AppSchedulers.instance().sharedBg()).observeOn(AppSchedulers.instance().sharedBg())
                            .onErrorReturn { ContinueWatching(assetNetwork, null) }
                            .map { continueWatching ->
                                PosterItem.ContinueWatching(
                                    id = assetNetwork.id,
                                    imageLink = imageNetwork?.link,
                                    imageProgressColor = imageNetwork?.backgroundColor,
                                    primaryLabel = assetNetwork.title,
                                    secondaryLabel = stringUtils.formatPosterLine(assetNetwork, continueWatching, data.mode != PosterView.PosterMode.GenreRowsCategory),
                                    originalAsset = assetNetwork,
                                    continueWatching = continueWatching,
                                    loadContinueWatchingProvider = loadContinueWatchingModel.loadContinueWatching(
                                        assetNetwork,
                                    ).subscribeOn(AppSchedulers.instance().sharedBg()).observeOn(AppSchedulers.instance().sharedBg())
                                        .onErrorReturn { ContinueWatching(assetNetwork, null) }.map {
                                            // loadContinueWatchingProvider is an unsubscribed
                                            // Flowable repeating the same load, error fallback and
                                            // label formatting. Each subscriber triggers a fresh
                                            // progress request, which lets the UI refresh the
                                            // label later. The third formatPosterLine argument is
                                            // true here because the mode is ContinueWatching, not
                                            // GenreRowsCategory.
                                            PosterItem.LoadableContinueWatchingData(
                                                it,
                                                stringUtils.formatPosterLine(assetNetwork, it, data.mode != PosterView.PosterMode.GenreRowsCategory),
                                            )
                                        },
                                )
                            }
                    } else {
                        // Covers Normal, GenreRowsCategory and ContinueWatchingAssetDetail. The
                        // last formatPosterLine argument is false only for GenreRowsCategory, and
                        // no progress is passed.
                        Flowable.just(
                            PosterItem.Asset(
                                id = assetNetwork.id,
                                imageLink = imageNetwork?.link,
                                imageProgressColor = imageNetwork?.backgroundColor,
                                primaryLabel = assetNetwork.title,
                                secondaryLabel = stringUtils.formatPosterLine(assetNetwork, null, data.mode != PosterView.PosterMode.GenreRowsCategory),
                                originalAsset = assetNetwork,
                            ),
                        )
                    }
                }
                AssetType.EVENT -> {
                    // Each user-list emission maps to a new Event item. The primary label falls
                    // back to the asset title when eventTitle or its primary part is null. The
                    // secondary label is left null in that case.
                    sportEventsUserlist.isAssetInUserlist(assetNetwork.id).map { inMyEvents ->
                        PosterItem.Event(
                            id = assetNetwork.id,
                            imageLink = imageNetwork?.link,
                            imageProgressColor = imageNetwork?.backgroundColor,
                            primaryLabel = assetNetwork.eventTitle?.primary ?: assetNetwork.title,
                            secondaryLabel = assetNetwork.eventTitle?.secondary,
                            originalAsset = assetNetwork,
                            inMyEvents = inMyEvents,
                            refreshableContentProvider = {
                                val eventSchedule = EventSchedule.fromAsset(assetNetwork, data.rowItem)
                                PosterItem.Event.RefreshableContent(
                                    live = eventSchedule?.eventAssetType == EventAssetType.LIVE,
                                    label = eventFormatter.joinLabels(
                                        eventSchedule,
                                        assetNetwork,
                                    ),
                                    progress = eventFormatter.getProgress(eventSchedule),
                                    myEventsState = when {
                                        // Example: an event in the user list whose schedule is
                                        // FIXTURE maps to FIXTURE. One with LIVE, another type, or
                                        // a null schedule maps to LIVE_OR_HIGHLIGHT. Any event not
                                        // in the list maps to NOT.
                                        inMyEvents -> if (eventSchedule?.eventAssetType == EventAssetType.FIXTURE) {
                                            com.raltemex.lib.ui.compose.leanback.poster.MyEventsState.FIXTURE
                                        } else {
                                            com.raltemex.lib.ui.compose.leanback.poster.MyEventsState.LIVE_OR_HIGHLIGHT
                                        }
                                        else -> com.raltemex.lib.ui.compose.leanback.poster.MyEventsState.NOT
                                    },
                                )
                            },
                        )
                    }
                }
                // Episode posters use the parent series title as the primary label, which is null
                // when the episode has no tvSeries.
                AssetType.EPISODE -> {
                    // The when covers every PosterMode, so adding a mode requires a new branch
                    // here.
                    when (data.mode) {
                        PosterView.PosterMode.ContinueWatching -> {
                            // Same load-with-fallback pattern as the movie branch. The secondary
                            // line is built from the episode and its progress percentage rather
                            // than the ContinueWatching object.
                            loadContinueWatchingModel.loadContinueWatching(assetNetwork).subscribeOn(AppSchedulers.instance().sharedBg()).observeOn(AppSchedulers.instance().sharedBg())
                                .onErrorReturn { ContinueWatching(assetNetwork, null) }
                                .map { continueWatching ->
                                    PosterItem.ContinueWatching(
                                        id = assetNetwork.id,
                                        imageLink = imageNetwork?.link,
                                        imageProgressColor = imageNetwork?.backgroundColor,
                                        primaryLabel = assetNetwork.tvSeries?.title,
                                        secondaryLabel = stringUtils.formatPosterEpisodeLine(assetNetwork, continueWatching.progressPercentage),
                                        originalAsset = assetNetwork,
                                        continueWatching = continueWatching,
                                        loadContinueWatchingProvider = loadContinueWatchingModel.loadContinueWatching(
                                            assetNetwork,
                                        ).subscribeOn(AppSchedulers.instance().sharedBg()).observeOn(AppSchedulers.instance().sharedBg())
                                            .onErrorReturn { ContinueWatching(assetNetwork, null) }.map {
                                                // This reload stream mirrors the first mapping, so a
                                                // refreshed label is formatted exactly like the
                                                // initial one.
                                                PosterItem.LoadableContinueWatchingData(
                                                    it,
                                                    stringUtils.formatPosterEpisodeLine(assetNetwork, it.progressPercentage),
                                                )
                                            },
                                    )
                                }
                        }
                        // Normal and GenreRowsCategory episodes show the series title above the
                        // formatted episode title, with no progress request.
                        PosterView.PosterMode.Normal,
                        PosterView.PosterMode.GenreRowsCategory,
                        -> {
                            Flowable.just(
                                PosterItem.Asset(
                                    id = assetNetwork.id,
                                    imageLink = imageNetwork?.link,
                                    imageProgressColor = imageNetwork?.backgroundColor,
                                    primaryLabel = assetNetwork.tvSeries?.title,
                                    secondaryLabel = stringUtils.formatEpisodeTitle(assetNetwork),
                                    originalAsset = assetNetwork,
                                ),
                            )
                        }
                        // The asset-detail variant puts the episode header first. The secondary
                        // line shows remaining time or duration from the progress percentage. It
                        // exposes progress and comingSoon directly and has no reload provider. A
                        // failed load still yields an item, with a null-progress ContinueWatching.
                        PosterView.PosterMode.ContinueWatchingAssetDetail -> {
                            loadContinueWatchingModel.loadContinueWatching(assetNetwork).subscribeOn(AppSchedulers.instance().sharedBg()).observeOn(AppSchedulers.instance().sharedBg())
                                .onErrorReturn { ContinueWatching(assetNetwork, null) }
                                .map { continueWatching ->
                                    PosterItem.ContinueWatchingAssetDetail(
                                        id = assetNetwork.id,
                                        imageLink = imageNetwork?.link,
                                        imageProgressColor = imageNetwork?.backgroundColor,
                                        primaryLabel = stringUtils.formatEpisodeHeader(assetNetwork),
                                        secondaryLabel = stringUtils.formatRemainingOrDuration(assetNetwork, continueWatching.progressPercentage),
                                        originalAsset = assetNetwork,
                                        progress = continueWatching.progressPercentage,
                                        comingSoon = assetNetwork.comingSoon,
                                    )
                                }
                        }
                    }
                }
                // Boxsets ignore the poster mode and set no secondary label.
                AssetType.BOXSET -> {
                    Flowable.just(
                        PosterItem.Asset(
                            id = assetNetwork.id,
                            imageLink = imageNetwork?.link,
                            imageProgressColor = imageNetwork?.backgroundColor,
                            primaryLabel = assetNetwork.title,
                            originalAsset = assetNetwork,
                        ),
                    )
                }
                // Channel titles become an empty string when null, so the channel item never
                // receives a null primary label.
                AssetType.CHANNEL -> {
                    Flowable.just(
                        PosterItem.Channel(
                            id = assetNetwork.id,
                            imageLink = imageNetwork?.link,
                            imageProgressColor = imageNetwork?.backgroundColor,
                            primaryLabel = assetNetwork.title ?: "",
                            originalAsset = assetNetwork,
                        ),
                    )
                }
                // An exception thrown inside the flatMap lambda ends the returned Flowable with
                // onError, so a NETWORK asset produces no poster item.
                AssetType.NETWORK -> throw IllegalArgumentException("Shouldn't happen, already handled in setData.")
            }
        }
    }
}

/*
 * Records analytics for the sports home screen: filter interactions, button taps and content
 * clicks, each sent through one of the two injected trackers. Three atomic references hold the
 * current category, time frame and competition. The two update methods write them and, when a
 * value changed, report a screen open and a page view. buildFilters and buildCompetitionFilters
 * read that state into the filters map that events carry, and both return null until a category is
 * set, which suppresses the screen events and trackContentEvent. Factory fixes the layout value
 * for each instance.
 */
package com.raltemex.app.feature.analytics

import com.raltemex.app.feature.sports.filter.view.FilterTarget
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FilterViewState
import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.constant.Layout
import com.raltemex.lib.analytics.factory.NavEventFactory
import java.util.concurrent.atomic.AtomicReference

/**
 * The layout is sent unchanged as the "layout" parameter with the see-all, content, event and
 * screen events.
 */
class SportsHomeAnalytics(
        private val analytics: EventLogger,
        private val navEventFactory: NavEventFactory,
        private val genericAnalyticsHelper: AnalyticsTracker2,
        private val layout: Layout,
) {
    /**
     * Filter state shared by all tracking methods; each reference starts null and only the two
     * update methods write it.
     */
    private val selectedCategory = AtomicReference<String>()
    private val timeFrames = AtomicReference<String>()
    private val competitionId = AtomicReference<String>()

    /**
     * Maps a filter state to a (category, competition id) pair. A Competition gives its genre and
     * its id, a Sport gives its id and a null competition, and null or any other state gives
     * (null, null). For example, a Competition with genre "soccer" and id "42" yields ("soccer",
     * "42").
     */
    fun toFilterPair(state: FilterViewState?): Pair<String?, String?> {
        val competition = (state as? FilterViewState.Competition)?.genre
        val competitionId = (state as? FilterViewState.Competition)?.id
        val sport = (state as? FilterViewState.Sport)?.id ?: competition

        return sport to competitionId
    }

    /**
     * Only non-null entries go into the map, so a null state sends an empty "filters" map with the
     * cancel interaction.
     */
    fun trackFilterCanceled(state: FilterViewState?) {
        val (sport, competitionId) = toFilterPair(state)
        val filters = mutableMapOf<String, String>()
        if (sport != null) {
            filters["category"] = sport
        }
        if (competitionId != null) {
            filters["competition_id"] = competitionId
        }
        genericAnalyticsHelper.trackScreenInteract(
                SPORTS_HOME_SCREEN,
                FILTER_CANCELED,
                mutableMapOf("filters" to filters)
        )
    }

    /**
     * Builds its map from the passed state like trackFilterCanceled, not from the stored
     * references that buildFilters reads.
     */
    fun trackFilterSelected(state: FilterViewState?) {
        val (sport, competitionId) = toFilterPair(state)
        val filters = mutableMapOf<String, String>()
        if (sport != null) {
            filters["category"] = sport
        }
        if (competitionId != null) {
            filters["competition_id"] = competitionId
        }
        genericAnalyticsHelper.trackScreenInteract(
                SPORTS_HOME_SCREEN,
                FILTER_SELECTED,
                mutableMapOf("filters" to filters)
        )
    }

    /**
     * The layout is the only parameter sent.
     */
    fun trackSeeAllButton() {
        genericAnalyticsHelper.trackScreenInteract(
                SPORTS_HOME_SCREEN,
                SEE_ALL_BUTTON,
                mutableMapOf("layout" to layout)
        )
    }

    /**
     * The when is used as an expression, so it must cover every FilterTarget value; a new enum
     * value will not compile until it gets a branch here.
     */
    fun trackSelectFilter(filterType: FilterTarget) {
        val eventAction = when (filterType) {
            FilterTarget.DATE -> SELECT_DATE_FILTER
            FilterTarget.SPORT -> SELECT_SPORT_FILTER
            FilterTarget.COMPETITION -> SELECT_COMPETITION_FILTER
        }
        genericAnalyticsHelper.trackScreenInteract(
                screenName = SPORTS_HOME_SCREEN,
                actionName = eventAction,
        )
    }

    fun trackGoToDownloads() {
        genericAnalyticsHelper.trackScreenInteract(SPORTS_HOME_SCREEN, GO_TO_DOWNLOADS)
    }

    /**
     * The only content tracker that passes isBillboardImage through, so only asset detail clicks
     * can carry the BillboardImage screen element.
     */
    fun trackAssetDetail(data: AnalyticsAssetData) {
        trackContentEvent(
                slug = data.slug,
                assetId = data.assetId,
                rowPosition = data.rowPosition,
                columnPosition = data.columnPosition,
                action = ACTION_ASSET_DETAIL,
                rowGovernType = data.rowGovernType,
                scenario = data.scenario,
                recommendationId = data.recommendationId,
                isBillboardImage = data.isBillboardImage
        )
    }

    fun trackDirectPlay(
            data: AnalyticsAssetData,
            isTrailer: Boolean = false
    ) {
        // isTrailer picks the action: true gives direct_play_trailer, and the default false gives
        // direct_play.
        val action = if (isTrailer) ACTION_TRAILER else ACTION_DIRECT_PLAY
        trackContentEvent(
                slug = data.slug,
                assetId = data.assetId,
                rowPosition = data.rowPosition,
                columnPosition = data.columnPosition,
                action = action,
                rowGovernType = data.rowGovernType,
                scenario = data.scenario,
                recommendationId = data.recommendationId
        )
    }

    fun trackLineups(data: AnalyticsAssetData) {
        trackContentEvent(
                slug = data.slug,
                assetId = data.assetId,
                rowPosition = data.rowPosition,
                columnPosition = data.columnPosition,
                action = ACTION_LINEUPS,
                rowGovernType = data.rowGovernType,
                scenario = data.scenario,
                recommendationId = data.recommendationId,
        )
    }

    fun trackFixtureDetail(data: AnalyticsAssetData) {
        trackContentEvent(
                slug = data.slug,
                assetId = data.assetId,
                rowPosition = data.rowPosition,
                columnPosition = data.columnPosition,
                action = ACTION_FIXTURE_DETAIL,
                rowGovernType = data.rowGovernType,
                scenario = data.scenario,
                recommendationId = data.recommendationId,
        )
    }

    /**
     * Logs a content click on the sports home screen through the event logger. Row and column
     * positions, row type, scenario and recommendation id pass straight to the factory; slug, the
     * stored filters, layout and screen element go into the params map.
     */
    fun trackContentEvent(
            slug: String?,
            assetId: String?,
            rowPosition: Int? = null,
            columnPosition: Int? = null,
            action: String,
            rowGovernType: String? = null,
            scenario: String? = null,
            recommendationId: String? = null,
            isBillboardImage: Boolean = false
    ) {
        // With no stored category nothing is logged at all, and the filters always come from the
        // stored state, never from the arguments.
        val filters = buildFilters() ?: return
        // The value is "BillboardImage" only for billboard clicks; otherwise null is still put
        // into the map under "screen_element".
        val screenElement = if (isBillboardImage) {
            "BillboardImage"
        } else {
            null
        }

        analytics.log(
                navEventFactory.contentClick(
                        screen = SPORTS_HOME_SCREEN,
                        action = action,
                        assetId = assetId,
                        rowPosition = rowPosition,
                        columnPosition = columnPosition,
                        rowType = rowGovernType,
                        scenario = scenario,
                        recommendationId = recommendationId,
                        params = hashMapOf(
                                "slug" to slug,
                                "filters" to filters,
                                "layout" to layout,
                                "screen_element" to screenElement
                        )
                )
        )
    }

    /**
     * Unlike trackContentEvent, the screen is the caller's module name and no row type is sent.
     * The event is logged even with no stored category, and then the "filters" entry is null.
     */
    fun trackAddToEvents(
            moduleName: String,
            data: AnalyticsAssetData
    ) {
        analytics.log(
                navEventFactory.contentClick(
                        screen = moduleName,
                        action = ACTION_ADD_TO_EVENTS,
                        assetId = data.assetId,
                        rowPosition = data.rowPosition,
                        columnPosition = data.columnPosition,
                        scenario = data.scenario,
                        recommendationId = data.recommendationId,
                        params = hashMapOf(
                                "slug" to data.slug,
                                "filters" to buildFilters(),
                                "layout" to layout
                        )
                )
        )
    }

    /**
     * Same shape as trackAddToEvents; only the action differs.
     */
    fun trackRemoveFromEvents(
            moduleName: String,
            data: AnalyticsAssetData
    ) {
        analytics.log(
                navEventFactory.contentClick(
                        screen = moduleName,
                        action = ACTION_REMOVE_FROM_EVENTS,
                        assetId = data.assetId,
                        rowPosition = data.rowPosition,
                        columnPosition = data.columnPosition,
                        scenario = data.scenario,
                        recommendationId = data.recommendationId,
                        params = hashMapOf(
                                "slug" to data.slug,
                                "filters" to buildFilters(),
                                "layout" to layout
                        )
                )
        )
    }

    /**
     * Same shape as trackAddToEvents; only the action differs.
     */
    fun trackRemoveFromWatchlist(
            moduleName: String,
            data: AnalyticsAssetData
    ) {
        analytics.log(
                navEventFactory.contentClick(
                        screen = moduleName,
                        action = ACTION_REMOVE_FROM_WATCHLIST,
                        assetId = data.assetId,
                        rowPosition = data.rowPosition,
                        columnPosition = data.columnPosition,
                        scenario = data.scenario,
                        recommendationId = data.recommendationId,
                        params = hashMapOf(
                                "slug" to data.slug,
                                "filters" to buildFilters(),
                                "layout" to layout,
                        )
                )
        )
    }

    fun trackMoreGenres() {
        genericAnalyticsHelper.trackScreenInteract(SPORTS_HOME_SCREEN, MORE_GENRES)
    }

    /**
     * Stores the sport and date and, only when either differs from the stored value, reports a
     * screen open and then a page view with the same filters. After ("today", "football"), a
     * repeat of that pair sends nothing, while ("tomorrow", "football") sends both events again.
     * The stored competition id is kept and goes into the filters when set.
     */
    fun updateCategoryAndTimeFrames(date: String?, sport: String?) {
        if (selectedCategory.get() != sport || timeFrames.get() != date) {
            selectedCategory.set(sport)
            timeFrames.set(date)
            // The state is saved before this check, so a null sport still clears the stored
            // category. That stops later content clicks from being logged, and no screen events go
            // out.
            val filters = buildFilters() ?: return

            genericAnalyticsHelper.trackScreenOpen(
                    SPORTS_HOME_SCREEN,
                    optionalParams = mutableMapOf(
                            "layout" to layout,
                            "filters" to filters
                    )
            )
            genericAnalyticsHelper.trackPageView(
                    SPORTS_HOME_SCREEN,
                    optionalParams = mutableMapOf(
                            "layout" to layout,
                            "filters" to filters
                    )
            )
        }
    }

    /**
     * Set current competition for current sport for the screen analytics.
     *
     * If the category or competition changes, report changes to screen analytics.
     * This provides information about filters to all subevents triggered from sports home.
     */
    fun updateCategoryAndCompetition(competition: String?, sport: String?) {
        // Same flow as updateCategoryAndTimeFrames, but it compares and stores the competition
        // instead of the date. The reported filters leave out time_frames.
        if (selectedCategory.get() != sport || competitionId.get() != competition) {
            selectedCategory.set(sport)
            competitionId.set(competition)
            // Skip screen analytics events when competition filters are not available.
            val filters = buildCompetitionFilters() ?: return

            genericAnalyticsHelper.trackScreenOpen(
                    SPORTS_HOME_SCREEN,
                    optionalParams = mutableMapOf(
                            "layout" to layout,
                            "filters" to filters
                    )
            )
            genericAnalyticsHelper.trackPageView(
                    SPORTS_HOME_SCREEN,
                    optionalParams = mutableMapOf(
                            "layout" to layout,
                            "filters" to filters
                    )
            )
        }
    }

    /**
     * Get current sport, date and competition. If the sport value is null, skip this event.
     */
    fun buildFilters(): Map<String, String>? {
        // The category is required, and time_frames and competition_id are added only when
        // non-null. For example, category "tennis" with no date and competition "7" gives
        // {category=tennis, competition_id=7}.
        val competition = selectedCategory.get() ?: return null
        val date = timeFrames.get()
        val competitionId = competitionId.get()

        val filters = mutableMapOf("category" to competition)
        if (date != null) {
            filters["time_frames"] = date
        }
        if (competitionId != null) {
            filters["competition_id"] = competitionId
        }
        return filters
    }

    /**
     * Get current sport and competition. If the sport value is null, skip this event.
     */
    fun buildCompetitionFilters(): Map<String, String?>? {
        // Once a category exists, both keys are always present, and competition_id maps to null
        // when none is stored; the stored time frame is never included.
        val category = selectedCategory.get() ?: return null
        val competitionId = competitionId.get()

        return mapOf(
                "category" to category,
                "competition_id" to competitionId
        )
    }

    /**
     * Holds the shared trackers so each caller can get an instance with its own layout. Each
     * create call returns a new instance whose filter state starts empty.
     */
    class Factory constructor(
            private val analytics: EventLogger,
            private val navEventFactory: NavEventFactory,
            private val genericAnalyticsHelper: AnalyticsTracker2,
    ) {
        fun create(layout: Layout): SportsHomeAnalytics {
            return SportsHomeAnalytics(analytics, navEventFactory, genericAnalyticsHelper, layout)
        }
    }

    companion object {
        /**
         * Screen name for most events; the add, remove and watchlist trackers send the caller's
         * module name instead.
         */
        private const val SPORTS_HOME_SCREEN = "SportsHome"
        private const val FILTER_CANCELED = "FilterCanceled"
        private const val FILTER_SELECTED = "FilterSelected"
        private const val SEE_ALL_BUTTON = "SeeAllButton"
        private const val SELECT_DATE_FILTER = "SelectTemporalFilters"
        private const val SELECT_SPORT_FILTER = "SelectGenreFilters"
        private const val SELECT_COMPETITION_FILTER = "SelectCompetitionFilters"
        private const val GO_TO_DOWNLOADS = "GoToDownloads"
        private const val MORE_GENRES = "MoreGenres"
        private const val ACTION_ASSET_DETAIL = "asset_detail"
        private const val ACTION_TRAILER = "direct_play_trailer"
        private const val ACTION_DIRECT_PLAY = "direct_play"
        private const val ACTION_LINEUPS = "lineups"
        private const val ACTION_FIXTURE_DETAIL = "fixture_detail"
        private const val ACTION_ADD_TO_EVENTS = "add_to_events"
        private const val ACTION_REMOVE_FROM_EVENTS = "remove_from_events"
        private const val ACTION_REMOVE_FROM_WATCHLIST = "remove_from_watchlist"
    }
}

/*
 * Routes search-screen analytics to three sinks. Screen opens, page views and interactions go to
 * the generic tracker. Content clicks and keyword searches are built by the nav event factory and
 * written by the event logger. Searched phrases also go straight to Firebase Analytics.
 * buildFilters produces the String-to-String map that trackFilters, trackAssetDetail, trackSearch
 * and trackSearchedPhrase accept. The class keeps no state of its own, so its methods can be
 * called in any order.
 */
package com.raltemex.app.feature.search.ui

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.analytics.FirebaseAnalytics
import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.NavEventFactory
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SearchAnalytics @Inject constructor(
    private val analytics: EventLogger,
    private val navEventFactory: NavEventFactory,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val genericAnalyticsHelper: AnalyticsTracker2
) {

    fun trackFilters(filters: Map<String, String>) {
        genericAnalyticsHelper.trackScreenOpen(
            /* screen = */ "Search",
            /* dimensions = */ mutableMapOf("filters" to filters)
        )
    }

    fun trackScreenView() {
        genericAnalyticsHelper.trackPageView(
            /* pageName = */ "Search"
        )
    }

    @Suppress("ComplexCondition") // Filter can be a category or a section or a type
    fun buildFilters(category: String?, section: String?, type: String?): Map<String, String> {
        return buildMap {
            // Each "all_*" value counts as no filter and is left out, as is null. For example,
            // buildFilters("all_genres", "news", null) yields {section=news}, and three nulls or
            // three sentinels yield an empty map.
            if (category != null && category != "all_genres") {
                put("category", category)
            }
            if (section != null && section != "all_sections") {
                put("section", section)
            }
            if (type != null && type != "all_types") {
                put("type", type)
            }
        }
    }

    fun trackRecentSearchSelected(keyword: String, fromEmpty: Boolean) {
        genericAnalyticsHelper.trackScreenInteract(
            /* screen = */ "Search",
            /* interactionDescription = */ "RecentlySearchedSelected",
            /* dimensions = */ mutableMapOf(
                "keyword" to keyword,
                "fromEmpty" to fromEmpty
            )
        )
    }

    fun trackAssetDetail(
        assetId: String,
        keyword: String?,
        count: Int,
        position: Int = 1,
        total: Int,
        isTrending: Boolean = false,
        filters: Map<String, String> = emptyMap(),
        index: Int? = null,
        assetsInRow: Int? = null,
        fromRecentlySearched: Boolean = false
    ) {
        // The slug tells trending taps apart from taps on ordinary search results within the same
        // asset_detail click event.
        val slug = if (isTrending) "trending" else "search-results"
        analytics.log(
            navEventFactory.contentClick(
                screen = "Search",
                action = "asset_detail",
                assetId = assetId,
                rowPosition = position,
                params = mutableMapOf<String, Any?>(
                    "total" to total,
                    "keyword" to keyword,
                    "count" to count,
                    "filters" to filters,
                    "slug" to slug,
                    "is_from_recently_searched" to fromRecentlySearched,
                    "assets_in_row" to assetsInRow
                ).apply {
                    // The index key is added only when a value is given. In contrast,
                    // assets_in_row is always present in the params, even when it is null.
                    index?.let { put("index", it) }
                }
            )
        )
    }

    fun trackSearch(
        searchQuery: String,
        count: Int,
        isAsset: Boolean? = null,
        filters: Map<String, String> = emptyMap(),
        hasResults: Boolean? = null
    ) {
        // A null isAsset maps to a null searchedIn, which is passed on to keywordSearch as is.
        // True maps to "assets" and false to "events".
        val searchedIn = when (isAsset) {
            true -> "assets"
            false -> "events"
            else -> null
        }

        analytics.log(
            navEventFactory.keywordSearch(
                "Search",
                searchQuery,
                filters,
                count,
                searchedIn,
                hasResults
            )
        )
    }

    fun trackSearchedPhrase(
        searchQuery: String,
        count: Int,
        isAsset: Boolean? = null,
        filters: Map<String, String> = emptyMap(),
        hasResults: Boolean? = null,
        isFromSuggestion: Boolean? = null
    ) {
        val searchedIn = when (isAsset) {
            true -> "assets"
            false -> "events"
            else -> null
        }

        // This is the same factory call as trackSearch but with "SearchedPhrase" as the screen. It
        // also adds isFromSuggestion.
        analytics.log(
            navEventFactory.keywordSearch(
                "SearchedPhrase",
                searchQuery,
                filters,
                count,
                searchedIn,
                hasResults,
                isFromSuggestion
            )
        )

        // Also log the event to Firebase Analytics
        firebaseAnalytics.logEvent(
            "SearchedPhrase",
            Bundle().apply {
                // The Firebase bundle carries only the screen name, keyword, count and, when
                // known, searched_in. Filters, hasResults and isFromSuggestion reach only the
                // event logger.
                putString("screen_name", "Search")
                putString("keyword", searchQuery)
                putInt("count", count)
                searchedIn?.let { putString("searched_in", it) }
            }
        )
    }

    fun trackFilterSelected(filterKey: String, filterId: String) {
        // The single selection is nested under "filters" as a one-entry map. For example,
        // ("category", "drama") becomes {filters={category=drama}}.
        genericAnalyticsHelper.trackScreenInteract(
            /* screen = */ "Search",
            /* interactionDescription = */ "FilterSelected",
            /* dimensions = */ mutableMapOf("filters" to mapOf(filterKey to filterId))
        )
    }

    companion object
}

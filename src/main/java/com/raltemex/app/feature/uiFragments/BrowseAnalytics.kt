/*
 * Builds and sends analytics events for one browse tab. Instances come only from
 * AnalyticsFactory.create, which passes the tab slug as both the slug and the screen, so every
 * event reports the slug as its screenName. Asset clicks are logged through EventLogger with an
 * event from NavEventFactory. Filter, view and downloads events go to AnalyticsTracker2.
 * buildFilters turns the facet list into the filters map that several of these events share.
 */
package com.raltemex.app.feature.uiFragments

import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.Facet
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.FacetValue
import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.NavEventFactory

class BrowseAnalytics private constructor(
    private val analytics: EventLogger,
    private val navEventFactory: NavEventFactory,
    private val genericAnalyticsHelper: AnalyticsTracker2,
    private val tabSlug: String,
    screen: String,
) {

    class AnalyticsFactory internal constructor(
        private val analytics: EventLogger,
        private val navEventFactory: NavEventFactory,
        private val genericAnalyticsHelper: AnalyticsTracker2,
    ) {
        fun create(tabSlug: String): BrowseAnalytics {
            return BrowseAnalytics(analytics, navEventFactory, genericAnalyticsHelper, tabSlug, tabSlug)
        }
    }

    val screenName = screen

    fun trackAssetClick(assetId: String, position: Int, row: Int, facets: List<Facet>, index: Int, assetsInRow: Int) {
        analytics.log(navEventFactory.createEvent(
                screenName = screenName,
                action = "asset_detail",
                assetId = assetId,
                placementPosition = position,
                placementRow = row,
                extraParams = mapOf(
                        "slug" to tabSlug,
                        "filters" to buildFilters(facets),
                        "index" to index,
                        "assets_in_row" to assetsInRow,
                )
        ))
    }

    /**
     * Sends two events, a screen-open carrying the grid view marker and a page view. Each one gets
     * its own freshly built filters map.
     */
    fun trackFiltersChanged(facets: List<Facet>) {
        genericAnalyticsHelper.trackScreenOpen(
                screenName, mutableMapOf("filters" to buildFilters(facets), "view" to "grid_view"))
        genericAnalyticsHelper.trackPageView(screenName, mutableMapOf("filters" to buildFilters(facets)))
    }

    fun trackGoToDownloads() {
        genericAnalyticsHelper.trackScreenInteract(screenName, "GoToDownloads")
    }

    /**
     * LinkedHashMap keeps the facets in their given order, and a facet whose selected value id is
     * "id_default" is dropped. For example, category selected as "news" with sort selected as
     * "id_default" gives {category=news}. Each facet's selectedIndex must be a valid index into
     * its values.
     */
    private fun buildFilters(facets: List<Facet>): Map<String, String> {
        val filters = LinkedHashMap<String, String>()
        for (facet in facets) {
            val id = facet.values[facet.selectedIndex].id
            if (id != "id_default") filters[facet.name] = id
        }
        return filters
    }

    fun trackGridViewSelected() {
        genericAnalyticsHelper.trackScreenOpen(screenName, mutableMapOf("view" to "grid_view"))
    }

    /**
     * Only the category, section and sort facets are reported; any other name maps to null and no
     * event is sent. The pair becomes a one-entry filters map, so sort with id "latest" gives
     * {sort=latest}.
     */
    fun trackFilterSelected(facetName: String, facet: FacetValue) {
        when (facetName) {
            "category", "section" -> facetName to facet.id
            "sort" -> facetName to facet.id
            else -> null
        }?.let {
            genericAnalyticsHelper.trackScreenInteract(
                    screenName,
                    "FilterSelected",
                    mutableMapOf("filters" to mapOf(it)))
        }
    }
}

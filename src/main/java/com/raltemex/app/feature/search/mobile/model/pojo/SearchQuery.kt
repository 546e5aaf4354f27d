/*
 * Immutable search request pairing query text and its recent-search origin with optional section,
 * genre and type ids and a search type.
 */
package com.raltemex.app.feature.search.mobile.model.pojo

import com.raltemex.lib.pojo.catalogue.SearchType

data class SearchQuery(
    val text: String,
    val isFromRecentSearch: Boolean,
    val sectionId: String?,
    val genreId: String?,
    val typeId: String?,
    val searchType: SearchType
) {
    /**
     * Prints under the label Query with all six fields; equals and hashCode stay data-class
     * generated.
     */
    override fun toString(): String =
        "Query(text=$text, isFromRecentSearch=$isFromRecentSearch, sectionId=$sectionId, genreId=$genreId, " +
            "typeId=$typeId, searchType=$searchType)"
}

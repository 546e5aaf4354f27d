/*
 * Kinds of search result rows, each carrying a numeric code.
 */
package com.raltemex.app.feature.search.ui.leanback

enum class SearchRowType(val code: Int) {
    ASSETS(1), EVENTS(2), POPULAR(3);
}

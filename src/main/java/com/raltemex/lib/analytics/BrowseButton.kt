/*
 * Browse buttons tracked by analytics, each with its logged event name.
 */
package com.raltemex.lib.analytics

enum class BrowseButton(
    val eventName: String,
) {

    SHOW_ALL("show_all_button"),
    ALL_MOVIES("all_movies_button"),
    ALL_SERIES("all_series_button");
}

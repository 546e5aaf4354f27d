package com.raltemex.app.feature.uiFragments.model.pojo

/**
 * Options grouped by kind, each list typed to its own FilterItem subclass.
 */
data class FiltersState(
    val timeFrames: List<FilterItem.TimeFrame>,
    val categories: List<FilterItem.Category>,
    val competitions: List<FilterItem.Competition>,
    val switcher: List<FilterItem.Switcher>,
)

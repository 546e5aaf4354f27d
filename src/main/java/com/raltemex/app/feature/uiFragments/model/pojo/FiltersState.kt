package com.raltemex.app.feature.uiFragments.model.pojo

/**
 * Options grouped by kind, each list typed to its own FilterOption2 subclass.
 */
data class FiltersState(
    val timeFrames: List<FilterOption2.TimeFrame>,
    val categories: List<FilterOption2.Category>,
    val competitions: List<FilterOption2.Competition>,
    val switcher: List<FilterOption2.Switcher>,
)

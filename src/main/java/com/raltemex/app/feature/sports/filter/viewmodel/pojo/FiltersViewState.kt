/*
 * Holds the filter list for each kind next to the entry currently chosen in it; each chosen entry
 * is nullable, so a kind can have no choice.
 */
package com.raltemex.app.feature.sports.filter.viewmodel.pojo

data class FiltersViewState(
    val timeFilters: List<FilterViewState.Date>,
    val sportFilters: List<FilterViewState.Sport>,
    val competitionFilters: List<FilterViewState.Competition>,
    val switcherFilters: List<FilterViewState.Switcher>,
    val selectedTimeFilter: FilterViewState.Date?,
    val selectedSportFilter: FilterViewState.Sport?,
    val selectedCompetitionFilter: FilterViewState.Competition?,
    val selectedSwitcherFilter: FilterViewState.Switcher?
)

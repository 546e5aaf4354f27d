package com.raltemex.app.feature.sports.filter.viewmodel

import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FilterViewState
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FiltersViewState
import com.raltemex.app.feature.uiFragments.model.pojo.FiltersState

/** Used for creating filters ui state from the filters data model. */
class FilterViewStateMapper {

  /** Maps from data provider DTO model to our local filters model. */
  fun map(filtersModel: FiltersState): FiltersViewState {
    // Id prefers the slug over the time frame id; a missing slug becomes empty.
    val dateModels = filtersModel.timeFrames
      .map { timeFrame ->
        FilterViewState.Date(
          title = timeFrame.title,
          id = timeFrame.slug ?: timeFrame.id,
          slug = timeFrame.slug ?: "",
          url = timeFrame.url,
          isSelected = timeFrame.active
        )
      }

    // If several frames are active, the first wins.
    var allSelectedDate = dateModels.firstOrNull { it.isSelected }
    if (allSelectedDate == null) {
      // With none active the last date is chosen: frames A, B both inactive give B, whose
      // isSelected stays false; none on an empty list.
      allSelectedDate = dateModels.lastOrNull()
    }

    val sportModels = filtersModel.categories
      .map { sport ->
        FilterViewState.Sport(
          title = sport.title,
          id = sport.id,
          slug = sport.slug ?: "",
          url = sport.url,
          isSelected = sport.active
        )
      }

    var allSelectedSport = sportModels.firstOrNull { it.isSelected }
    if (allSelectedSport == null) {
      // Same fallback for sports: last entry, none when categories is empty.
      allSelectedSport = sportModels.lastOrNull()
    }

    val competitionModels = filtersModel.competitions
      .map { competition ->
        FilterViewState.Competition(
          title = competition.title,
          id = competition.id,
          genre = competition.genre ?: "",
          url = competition.url,
          icon = competition.icon ?: "",
          isSelected = competition.active
        )
      }

    // No fallback here: null when no competition is active.
    val allSelectedCompetition = competitionModels.firstOrNull { it.isSelected }

    val switcherModels = filtersModel.switcher
      .map { switcher ->
        FilterViewState.Switcher(
          title = switcher.title,
          id = switcher.id,
          genre = switcher.genre ?: "",
          slug = switcher.slug ?: "",
          isSelected = switcher.active,
          url = switcher.url
        )
      }

    // Also null when no switcher is active.
    val allSelectedSwitcher = switcherModels.firstOrNull { it.isSelected }

    return FiltersViewState(
      timeFilters = dateModels,
      sportFilters = sportModels,
      competitionFilters = competitionModels,
      switcherFilters = switcherModels,
      selectedTimeFilter = allSelectedDate,
      selectedSportFilter = allSelectedSport,
      selectedCompetitionFilter = allSelectedCompetition,
      selectedSwitcherFilter = allSelectedSwitcher
    )
  }
}

/*
 * When the "All" switcher filter is selected, the view first gets a Success with only the title
 * and filters, then the real state 1100 ms later. Any other state, including Loading and Failure,
 * passes through unchanged as a single item.
 */
package com.raltemex.app.feature.uiFragments.leanback.rows

import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState
import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

object ShowAllFilterDelayer : (HorizontalState) -> Publisher<out HorizontalState> {

    override fun invoke(state: HorizontalState): Publisher<out HorizontalState> {
        val successState = state as? HorizontalState.Success
        val showAllFiltersApplied = successState?.filters?.let {
            // True only for a Success with filters, a non-empty switcher list and a selected
            // filter titled exactly "All". If any of these is missing, the result is false.
            !it.switcherFilters.isNullOrEmpty() && it.selectedSwitcherFilter?.title == "All"
        } ?: false

        return when (showAllFiltersApplied) {
            false -> Flowable.just(state)
            true -> {
                val tempState = HorizontalState.Success(
                    title = successState!!.title,
                    billboardRowItem = null,
                    billboardAsset = null,
                    rows = emptyList(),
                    filters = successState.filters
                )

                // Emit an empty placeholder state first, then the real state one tick later
                Flowable.just(tempState, successState)
                    .zipWith(
                        Flowable.interval(0, 1100, TimeUnit.MILLISECONDS),
                        TickStateSelector
                    )
            }
        }
    }
}

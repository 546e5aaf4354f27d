/*
 * A zip combiner that keeps the state and drops the interval tick, so each state is emitted with
 * its tick's timing.
 */
package com.raltemex.app.feature.uiFragments.leanback.rows

import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState

object TickStateSelector : (HorizontalState.Success, Long) -> HorizontalState.Success {
    override fun invoke(state: HorizontalState.Success, tick: Long) = state
}

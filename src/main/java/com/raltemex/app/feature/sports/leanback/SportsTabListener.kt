/*
 * View contract for screens that render the sports tab's horizontal state.
 */
package com.raltemex.app.feature.sports.leanback

import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState
import com.raltemex.lib.viewmodel.ViewContract

interface SportsTabListener : ViewContract {
    fun renderData(data: HorizontalState)
}

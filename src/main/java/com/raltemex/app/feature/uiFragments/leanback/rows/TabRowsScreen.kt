/*
 * Contract for a view that renders a HorizontalState, on top of ViewContract.
 */
package com.raltemex.app.feature.uiFragments.leanback.rows

import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState
import com.raltemex.lib.viewmodel.ViewContract

interface TabRowsScreen : ViewContract {

    fun render(state: HorizontalState)
}

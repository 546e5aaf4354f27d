/*
 * Contract through which the presenter pushes each boxset state.
 */
package com.raltemex.app.feature.boxset.ui.mobile

import com.raltemex.app.util.DataResult
import com.raltemex.lib.viewmodel.ViewContract

interface BoxsetView : ViewContract {
    fun showState(state: DataResult<BoxsetModel>)
}

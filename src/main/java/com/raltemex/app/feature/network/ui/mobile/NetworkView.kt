/*
 * Contract the network presenter pushes each DataResult state through.
 */
package com.raltemex.app.feature.network.ui.mobile

import com.raltemex.app.util.DataResult
import com.raltemex.lib.viewmodel.ViewContract

interface NetworkView : ViewContract {
    fun renderState(state: DataResult<NetworkData>)
}

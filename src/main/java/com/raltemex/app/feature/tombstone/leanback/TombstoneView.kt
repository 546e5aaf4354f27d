/*
 * Callbacks the tombstone view model uses to show either an error or the tombstone list.
 */
package com.raltemex.app.feature.tombstone.leanback

import com.raltemex.lib.pojo.uifragments.TombstoneData
import com.raltemex.lib.viewmodel.ViewContract

interface TombstoneView : ViewContract {
    fun showError()

    fun showTombstones(data: List<TombstoneData>)
}

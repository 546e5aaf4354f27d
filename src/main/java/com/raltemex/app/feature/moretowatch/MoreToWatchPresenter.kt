/*
 * Declares the actions the screen's row controllers call when the user picks a menu section, a row
 * or an asset.
 */
package com.raltemex.app.feature.moretowatch

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.raltemex.app.feature.ui.widget.row.UserList
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.viewmodel.ViewMarker

interface MoreToWatchPresenter : ViewMarker {
    fun openSection(activity: FragmentActivity, menuItem: MoreToWatchMenuItem)

    fun openRow(activity: Activity, rowItem: UserList)

    fun openAsset(activity: Activity, asset: AssetNetwork, rowItem: UserList)
}

/*
 * Actions the My Lists controller sends from its views: reload, clear an error, and open a whole
 * list or one asset.
 */
package com.raltemex.app.feature.myList.ui.mobile

import android.app.Activity
import com.raltemex.app.feature.ui.widget.row.UserList
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.viewmodel.ViewMarker

interface MyListsViewModel2 : ViewMarker {

    fun retryLoad()

    fun clearError()

    fun openList(activity: Activity, list: UserList)

    fun openAsset(activity: Activity, asset: AssetNetwork, userList: UserList)
}

package com.raltemex.app.feature.myList.ui.mobile

import com.raltemex.lib.viewmodel.ViewContract

/**
 * My Lists screen: displays the user's lists or an error.
 */
interface MyListsView : ViewContract {

    fun showLists(lists: MyLists)

    /**
     * Replaces any shown lists; the controller then receives null data.
     */
    fun showError(error: Throwable)
}

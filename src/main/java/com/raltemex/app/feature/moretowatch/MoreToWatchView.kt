/*
 * Declares the navigation and render calls that the view model makes on the screen fragment.
 */
package com.raltemex.app.feature.moretowatch

import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.viewmodel.ViewContract

interface MoreToWatchView : ViewContract {
    fun openProfileManagement()

    fun openProfileManagementLoading(userProfile: UserProfile)

    fun showPersonalizeKidsPromo(userProfile: UserProfile)

    fun render(state: MoreToWatchState)
}

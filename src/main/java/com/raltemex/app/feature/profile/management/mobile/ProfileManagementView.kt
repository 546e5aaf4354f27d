/*
 * Declares what the profile management screen must do: render the State, show a mode or a profile
 * list, and handle menu, back and sign-in actions.
 */
package com.raltemex.app.feature.profile.management.mobile

import com.raltemex.app.feature.profile.management.ProfileManagementMode
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.viewmodel.ViewContract

interface ProfileManagementView : ViewContract {

    fun render(state: ProfileManagementMobileContract.State)
    fun onMenuClicked()
    fun onBack()
    fun onSignIn()
    fun showMode(mode: ProfileManagementMode)
    fun showProfiles(list: List<UserProfile>)
}

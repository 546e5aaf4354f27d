/*
 * Declares the single callback through which DeleteProfileViewModel pushes each ProfileState to
 * its view.
 */
package com.raltemex.app.feature.profile.delete.mobile

import com.raltemex.app.feature.profile.ProfileState
import com.raltemex.lib.viewmodel.ViewContract

interface DeleteProfileView : ViewContract {

    fun renderState(loadState: ProfileState)
}

/*
 * Defines the one call through which DeleteProfileViewModel reports delete progress as a
 * ProfileState.
 */
package com.raltemex.app.feature.profile.delete.leanback

import com.raltemex.app.feature.profile.ProfileState
import com.raltemex.lib.viewmodel.ViewContract

/**
 * [ViewContract] for 'Delete Profile' feature.
 */

interface DeleteProfileLeanbackView : ViewContract {
    fun showState(state: ProfileState)
}

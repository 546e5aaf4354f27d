/*
 * Contract the view model uses to push load state, email text and confirm-button enablement into
 * the screen.
 */
package com.raltemex.app.feature.profile.forgotpassword.mobile

import com.raltemex.app.feature.profile.ProfileState
import com.raltemex.lib.viewmodel.ViewContract

interface ForgotPasswordView : ViewContract {

    fun showLoadState(state: ProfileState)

    fun setEmail(email: String)

    fun setConfirmEnabled(isEnabled: Boolean)
}

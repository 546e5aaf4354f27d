/*
 * Declares the callbacks the view model uses to push the email, the submit button state and the
 * load state into the screen.
 */
package com.raltemex.app.feature.profile.forgotpassword.leanback

import com.raltemex.app.feature.profile.ProfileState
import com.raltemex.lib.viewmodel.ViewContract

interface ForgotPasswordView : ViewContract {

	fun showEmail(email: String)
	fun setSubmitEnabled(enabled: Boolean)
	fun render(loadState: ProfileState)
}

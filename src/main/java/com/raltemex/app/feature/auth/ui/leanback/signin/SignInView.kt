/*
 * Callbacks a sign-in screen implements to show errors and draw each mode.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin

import com.raltemex.lib.viewmodel.ViewContract

interface SignInView : ViewContract {

    fun showError()

    fun renderMode(mode: SignInMode)
}

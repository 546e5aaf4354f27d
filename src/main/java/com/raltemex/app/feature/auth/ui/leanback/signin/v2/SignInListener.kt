package com.raltemex.app.feature.auth.ui.leanback.signin.v2

import com.raltemex.lib.viewmodel.ViewContract

/**
 * View callback for handling results of the sign in.
 */
interface SignInListener : ViewContract {
    /**
     * Should be called when the user authentication was finished.
     */
    fun onSignInResult(success: Boolean)
}

/*
 * Defines the callback through which a password check outcome reaches the screen.
 */
package com.raltemex.app.feature.profile.password.mobile

import com.raltemex.lib.error.ErrorData
import com.raltemex.lib.viewmodel.ViewContract

interface PasswordView : ViewContract {
    fun setState(state: PasswordState, error: ErrorData? = null)
}

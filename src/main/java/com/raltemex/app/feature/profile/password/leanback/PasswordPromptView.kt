/*
 * Single callback through which the view model pushes a state and an optional mapped error to the
 * fragment.
 */
package com.raltemex.app.feature.profile.password.leanback

import com.raltemex.lib.error.ErrorData
import com.raltemex.lib.viewmodel.ViewContract

/**
 * Contract for [PasswordPromptViewModel].
 */
interface PasswordPromptView : ViewContract {
    fun setState(state: PasswordPromptState, error: ErrorData? = null)
}

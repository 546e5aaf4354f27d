package com.raltemex.app.feature.feedback

import androidx.annotation.StringRes

/**
 * Holds dialog action button definition for an error dialog.
 *
 * @property messageRes contains a string resource id of a button label.
 * @property actionName is a name of the action.
 * @property action is a handler callback for this button
 */
data class DialogActionButton(
    @StringRes val messageRes: Int,
    val actionName: String,
    val action: () -> Unit
)

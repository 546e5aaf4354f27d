/*
 * Lists the outcomes a password check can report to PasswordView.
 */
package com.raltemex.app.feature.profile.password.mobile

enum class PasswordState {
    NONE,
    LOADING,
    SUCCESS,
    ERROR_WRONG_PASSWORD,
    ERROR_GENERIC,
    ERROR_LOGGED_OUT
}

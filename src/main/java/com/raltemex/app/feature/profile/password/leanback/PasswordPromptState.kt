/*
 * Steps of the password check that the view model reports to the fragment.
 */
package com.raltemex.app.feature.profile.password.leanback

/**
 * Possible view states.
 */
enum class PasswordPromptState {
    NONE,

    LOADING,
    SUCCESS,
    ERROR_WRONG_PASSWORD,
    ERROR_GENERIC,
    ERROR_LOGGED_OUT,
}

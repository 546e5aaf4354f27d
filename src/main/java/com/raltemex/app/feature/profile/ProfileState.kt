package com.raltemex.app.feature.profile

/**
 * Profile state.
 */
sealed class ProfileState {
    /**
     * Only Error carries data; the other states are singletons.
     */
    object Loading : ProfileState()

    object Empty : ProfileState()

    object Content : ProfileState()

    /**
     * An error occurred.
     *
     * @param throwable An occurred error.
     */
    data class Error(val throwable: Throwable) : ProfileState()
}

package com.raltemex.app.feature.profile.create

/**
 * State of profile creation.
 */
sealed class ProfileCreateState {
    /**
     * Only the two error states carry a cause; the rest are singletons, so match them with is or
     * ==.
     */
    object Idle : ProfileCreateState()

    object Saving : ProfileCreateState()

    object Loading : ProfileCreateState()

    object Saved : ProfileCreateState()

    object Done : ProfileCreateState()

    /**
     * Age ratings could not be loaded because of [throwable].
     *
     * @param throwable cause of the error.
     */
    data class AgeRatingsLoadError(val throwable: Throwable) : ProfileCreateState()

    /**
     * Main error caused by [throwable].
     *
     * @param throwable cause of the error.
     */
    data class MainError(val throwable: Throwable) : ProfileCreateState()
}

package com.raltemex.app.feature.profile.parental.mobile

import com.raltemex.app.feature.profile.ProfileState
import com.raltemex.app.feature.profile.parental.AgeRating
import com.raltemex.lib.viewmodel.ViewContract

interface ParentalControlView : ViewContract {
    fun showPin(pin: String?)

    fun renderLoadState(loadState: ProfileState)

    fun setConfirmEnabled(isEnabled: Boolean)

    fun showSummary(state: AgeRating)

    /**
     * Moves the seek bar to the tick whose index equals the rating's position in AgeRating.
     */
    fun showSeekPosition(state: AgeRating)

    fun setPinEnabled(isEnabled: Boolean)
}

/*
 * Defines the contract a presenter calls to display a profile, its age rating, error text, and
 * loading or enabled states on a leanback screen.
 */
package com.raltemex.app.feature.profile.parental.leanback

import com.raltemex.app.feature.profile.ProfileState
import com.raltemex.app.feature.profile.parental.AgeRating
import com.raltemex.lib.viewmodel.ViewContract

interface ParentalLeanbackView : ViewContract {

    fun showErrorMessage(message: String?)
    fun showProfile(profile: ProfileState)
    fun setLoading(isLoading: Boolean)
    fun showAgeLimit(ageRating: AgeRating)
    fun setAgeLimit(ageRating: AgeRating)
    fun setEnabled(enabled: Boolean)
}

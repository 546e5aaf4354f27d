/*
 * Declares a view contract with two callbacks: one shows an age rating, the other switches master
 * access on or off.
 */
package com.raltemex.app.feature.profile.parental.mobile

import com.raltemex.app.feature.profile.parental.AgeRating
import com.raltemex.lib.viewmodel.ViewContract

interface ParentalControlUpdates : ViewContract {

    fun showAgeRestriction(ageRestriction: AgeRating)

    fun setMasterAccessEnabled(enabled: Boolean)
}

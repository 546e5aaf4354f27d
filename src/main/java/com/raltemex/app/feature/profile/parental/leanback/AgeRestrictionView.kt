/*
 * Declares the two view callbacks for showing an age rating and setting whether a PIN is required.
 */
package com.raltemex.app.feature.profile.parental.leanback

import com.raltemex.app.feature.profile.parental.AgeRating
import com.raltemex.lib.viewmodel.ViewContract

interface AgeRestrictionView : ViewContract {

    fun setPinRequired(pinRequired: Boolean)

    fun showAgeRestriction(ageRestriction: AgeRating)

}

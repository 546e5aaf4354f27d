/*
 * Reads the profile's parental age setting once, in onCreate, and maps it to an AgeRating. That
 * rating is sent to the view on each attach and returned to the fragment on request.
 * checkMasterToken tells the view whether a PIN step is needed.
 */
package com.raltemex.app.feature.profile.parental.leanback

import com.raltemex.app.feature.profile.parental.leanback.AgeRestrictionView as ParentalControlView
import android.os.Bundle
import com.raltemex.app.feature.profile.parental.AgeRating
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker

class ParentalControlPromptViewModel(
    private val userSessionStore: UserSessionStore,
    private val masterAccessTokenRepository: MasterAccessTokenRepository
) : ViewBoundViewModel<ParentalControlView>(), ViewMarker {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var currentParentalAgeState: AgeRating

    override fun onCreate(savedInstanceState: Bundle?, savedInstanceStateLegacy: Bundle?) {
        super.onCreate(savedInstanceState, savedInstanceStateLegacy)
        // A null age reads as -1. Any age matching no AgeRating becomes AGE_OFF.
        val age = userSessionStore.current.parentalAgeSetting ?: -1
        // The first rating whose ageYears equals the stored value is chosen.
        currentParentalAgeState = AgeRating.values().firstOrNull { it.ageYears == age } ?: AgeRating.AGE_OFF
    }

    fun getCurrentParentalAge(): AgeRating {
        return currentParentalAgeState
    }

    override fun onViewAttached(view: ParentalControlView) {
        super.onViewAttached(view)
        // Each attach sends the rating computed in onCreate. It is not read again from the session
        // store.
        view?.showAgeRestriction(currentParentalAgeState)
    }

    fun checkMasterToken() {
        // A null token sends true, which makes the fragment open the password screen before the
        // next step.
        view?.setPinRequired(masterAccessTokenRepository.masterAccessToken == null)
    }
}

/*
 * Loads the stored parental age from the user session once at creation and maps it to an
 * `AgeRating`. Each attached view is given that rating to display. On confirm, the view is told
 * whether master access must first be confirmed.
 */
package com.raltemex.app.feature.profile.parental.mobile

import android.os.Bundle
import com.raltemex.app.feature.profile.parental.AgeRating
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker

class ParentalControlPromptViewModel(
    val userSessionStore: UserSessionStore,
    val masterAccessTokenRepository: MasterAccessTokenRepository
) : ViewBoundViewModel<ParentalControlUpdates>(), ViewMarker {
    /**
     * Set in `onCreate`, so reading it any earlier throws.
     */
    private lateinit var currentParentalAgeState: AgeRating

    override fun onCreate(state: Bundle?, arguments: Bundle?) {
        super.onCreate(state, arguments)
        // A missing setting becomes -1, which ends as AGE_OFF.
        val currentParentalAge = userSessionStore.getCurrent().parentalAgeSetting ?: -1
        // Any stored value that matches no rating's `ageYears` also becomes `AGE_OFF`.
        currentParentalAgeState =
            AgeRating.values().firstOrNull { it.ageYears == currentParentalAge } ?: AgeRating.AGE_OFF
    }

    fun getCurrentParentalAge() = currentParentalAgeState

    override fun onViewAttached(view: ParentalControlUpdates) {
        super.onViewAttached(view)
        // The rating is pushed on every attach, so a recreated view gets its texts again.
        this.view?.showAgeRestriction(currentParentalAgeState)
    }

    fun proceedWithParentalSetup() {
        // A null token sends true, which makes the fragment launch the password check. A held
        // token sends false, which skips straight to the age screen.
        view?.setMasterAccessEnabled(masterAccessTokenRepository.masterAccessToken == null)
    }
}

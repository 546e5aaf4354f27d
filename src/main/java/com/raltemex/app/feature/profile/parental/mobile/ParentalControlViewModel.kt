/*
 * Holds the parental-control settings being edited (age rating, PIN and load status) and pushes
 * them to a bound view. onCreate must run first, because it builds the lateinit state from the
 * current session. onViewAttached then replays that state to the view. Rating and PIN edits change
 * the state and recompute which controls are enabled. submitChanges sends both values to the
 * profile repository and reports its progress through load states.
 */
package com.raltemex.app.feature.profile.parental.mobile

import android.os.Bundle
import com.raltemex.app.data.UserProfileRepository
import com.raltemex.app.feature.profile.ProfileState
import com.raltemex.app.feature.profile.parental.AgeRating
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ParentalControlViewModel(
    private val userDataModel: UserProfileRepository,
    private val userSessionStore: UserSessionStore,
    private val masterAccessTokenRepository: MasterAccessTokenRepository,
    private val appSchedulers: AppSchedulers
) : ViewBoundViewModel<ParentalControlView>(), ViewMarker {

    /**
     * Assigned only in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var state: State
    /**
     * Read from the saved state; when true, the master access token is logged out after a
     * successful submit and again in onCleared.
     */
    private var masterAccessEnabled = false

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedState: Bundle?, arg: Bundle?) {
        super.onCreate(savedState, arg)
        masterAccessEnabled = ParentalControlFragment.isClearMasterToken(savedState)
        with(userSessionStore.current) {
            val age = parentalAgeSetting ?: -1
            val pin = parentalPin

            // An unknown or missing age setting falls back to AGE_OFF
            state = State(
                ageRestriction = AgeRating.values().firstOrNull { it.ageYears == age } ?: AgeRating.AGE_OFF,
                pin = pin,
                loadState = ProfileState.Loading
            )
        }
    }

    private fun syncViewState() {
        // The PIN field is active only while a restriction is chosen; the PIN is re-shown only in
        // that case.
        val enabled = state.ageRestriction != AgeRating.AGE_OFF
        view?.setPinEnabled(enabled)
        if (enabled) {
            view?.showPin(state.pin)
        }
    }

    private fun updateSubmitEnabled() {
        // Confirm is allowed with no restriction, or with a restriction and a non-empty PIN; for
        // example, any rating other than AGE_OFF with PIN "" disables it.
        val enabled = state.ageRestriction == AgeRating.AGE_OFF || !state.pin.isNullOrEmpty()
        view?.setConfirmEnabled(enabled)
    }

    /**
     * Reset load state.
     */
    fun resetLoadState() {
        state.loadState = ProfileState.Loading
    }

    fun setAgeRestriction(ageRestrictionState: AgeRating) {
        state.ageRestriction = ageRestrictionState

        // The summary is shown first; confirm and PIN enablement are then recomputed from the new
        // rating.
        view?.showSummary(state.ageRestriction)
        updateSubmitEnabled()
        syncViewState()
    }

    override fun onViewAttached(view: ParentalControlView) {
        super.onViewAttached(view)
        // Replays the whole state to a newly attached view, since edits made while detached only
        // changed the state.
        this.view?.showSummary(state.ageRestriction)
        this.view?.showSeekPosition(state.ageRestriction)
        this.view?.showPin(state.pin)
        updateSubmitEnabled()
        syncViewState()
    }

    fun setPin(pin: String?) {
        // Only confirm enablement is recomputed here, not the PIN field's enabled state.
        state.pin = pin
        updateSubmitEnabled()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing drops any submit still in flight, so its callbacks never run.
        compositeDisposable.dispose()

        if (masterAccessEnabled) {
            masterAccessTokenRepository.logoutMasterAccessToken()
        }
    }

    fun submitChanges() {
        // Empty marks the request as in flight until Content or Error replaces it.
        updateLoadState(ProfileState.Empty)
        // doOnSuccess comes before observeOn, so the session's PIN requirement is reset on the
        // emitting thread, before the UI callback runs.
        userDataModel.updateParentalControls(state.ageRestriction.ageYears, state.pin)
            .doOnSuccess { userSessionStore.resetPinRequirement() }
            .observeOn(appSchedulers.ui3())
            .subscribe(
                {
                    if (masterAccessEnabled) {
                        masterAccessTokenRepository.logoutMasterAccessToken()
                    }
                    updateLoadState(ProfileState.Content)
                },
                {
                    logger.errorWithThrowable("failed to update parental control", it)
                    updateLoadState(ProfileState.Error(it))
                }
            ).addTo(compositeDisposable)
    }

    private fun updateLoadState(loadState: ProfileState) {
        state.loadState = loadState
        view?.renderLoadState(state.loadState)
    }

    /**
     * Fields are mutable, so handlers edit the single instance in place.
     */
    private data class State(
        var ageRestriction: AgeRating = AgeRating.AGE_OFF,
        var pin: String? = null,
        var loadState: ProfileState = ProfileState.Loading
    )

    private companion object {
        private val logger = AppLogger("ParentalControlViewModel")
    }
}

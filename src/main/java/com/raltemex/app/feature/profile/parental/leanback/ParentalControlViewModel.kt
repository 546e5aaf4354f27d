/*
 * Keeps the parental-control settings (an age rating and a PIN), which onCreate reads from the
 * session store, then changes them through the selection and PIN callbacks and pushes them to the
 * attached view. State is lateinit, so onCreate must run before any other method touches it.
 * onPrimaryButtonClick sends the rating's age years and the PIN to the repository, resets the
 * session's PIN requirement on success, and reports each load state to the view on the UI
 * scheduler. When the fragment arguments ask for it, the master access token is logged out after a
 * successful save and again when the model is cleared.
 */
package com.raltemex.app.feature.profile.parental.leanback

import com.raltemex.app.feature.profile.parental.leanback.ParentalLeanbackView as ParentalControlView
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

    private lateinit var state: State

    private val disposables = CompositeDisposable()
    /**
     * Read from the arguments in onCreate, and checked both in the save success callback and in
     * onCleared.
     */
    private var shouldClearPin = false

    override fun onCreate(arguments: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(arguments, savedInstanceState)

        shouldClearPin = ParentalControlLeanbackFragment.shouldClearMasterToken(arguments)

        val current = userSessionStore.current
        // A missing setting becomes -1, so the lookup below falls back to AGE_OFF unless a rating
        // has ageYears -1; a stored 12 picks the rating whose ageYears is 12.
        val parentalAgeSetting: Int = current.parentalAgeSetting ?: -1
        val pin: String? = current.parentalPin

        state = State(
            ageRestriction = AgeRating.values().firstOrNull { it.ageYears == parentalAgeSetting }
                ?: AgeRating.AGE_OFF,
            pin = pin
        )
    }

    private fun updatePinVisibility() {
        // AGE_OFF disables the PIN controls; any other rating enables them and passes the current
        // PIN to showErrorMessage.
        val enabled = state.ageRestriction != AgeRating.AGE_OFF
        view?.setEnabled(enabled)
        if (enabled) {
            view?.showErrorMessage(state.pin)
        }
    }

    private fun updateSaveEnabled() {
        // True when restrictions are off, or when a rating is set and the PIN is non-null and
        // non-empty; a set rating with PIN "" gives false.
        val enabled = state.ageRestriction == AgeRating.AGE_OFF
            || (state.ageRestriction != AgeRating.AGE_OFF && !state.pin.isNullOrEmpty())

        view?.setLoading(enabled)
    }

    /**
     * Resets the load state without updating the view.
     */
    fun resetLoadState() {
        state.loadState = ProfileState.Loading
    }

    fun onAgeRestrictionSelected(ageRestrictionState: AgeRating) {
        state.ageRestriction = ageRestrictionState
        view?.showAgeLimit(state.ageRestriction)
        // Both the save flag and the PIN visibility depend on the rating, so both are recomputed
        // after each selection.
        updateSaveEnabled()
        updatePinVisibility()
    }

    override fun onViewAttached(view: ParentalControlView) {
        super.onViewAttached(view)
        // Replays the whole stored state, so a view attached at any time shows the current rating,
        // PIN and flags.
        this.view?.showAgeLimit(state.ageRestriction)
        this.view?.setAgeLimit(state.ageRestriction)
        this.view?.showErrorMessage(state.pin)
        updateSaveEnabled()
        updatePinVisibility()
    }

    fun onPinChanged(pin: String?) {
        state.pin = pin
        // Only the save flag changes here, because PIN visibility depends on the rating alone.
        updateSaveEnabled()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels an in-flight save, so its callbacks do not run after clearing.
        disposables.dispose()
        if (shouldClearPin) {
            masterAccessTokenRepository.logoutMasterAccessToken()
        }
    }

    fun onPrimaryButtonClick() {
        // Empty is shown while the request runs; it is then replaced by Content on success or by
        // Error carrying the throwable on failure.
        setLoadState(ProfileState.Empty)

        userDataModel.updateParentalControls(state.ageRestriction.ageYears, state.pin)
            .doOnSuccess {
                // This runs before observeOn, so it runs on the repository's emitting thread and
                // ahead of the UI-thread callback.
                userSessionStore.resetPinRequirement()
            }
            .observeOn(appSchedulers.ui3())
            .subscribe({
                if (shouldClearPin) {
                    masterAccessTokenRepository.logoutMasterAccessToken()
                }
                setLoadState(ProfileState.Content)
            }, {
                LOG.errorWithThrowable("failed to update parental control", it)
                setLoadState(ProfileState.Error(it))
            })
            .addTo(disposables)
    }

    private fun setLoadState(loadState: ProfileState) {
        // Every load-state change except resetLoadState goes through here, so the view always sees
        // it.
        state.loadState = loadState
        view?.showProfile(state.loadState)
    }

    companion object {
        private val LOG = AppLogger("ParentalControlLeanbackViewModel")
    }

    /**
     * The fields are mutable vars; onCreate creates the single instance, and the callbacks change
     * it in place.
     */
    data class State(
        var ageRestriction: AgeRating = AgeRating.AGE_OFF,
        var pin: String? = null,
        var loadState: ProfileState = ProfileState.Loading
    )
}

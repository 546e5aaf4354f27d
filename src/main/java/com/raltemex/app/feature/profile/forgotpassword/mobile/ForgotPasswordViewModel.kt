/*
 * Holds the forgot-password email and request state and drives ForgotPasswordView. Text changes
 * validate the email and toggle confirm. Confirm sets Empty, calls resetPassword, then sets
 * Content or Error depending on the result. Each state is stored before the view is told, so
 * onViewAttached can replay it on the next attach.
 */
package com.raltemex.app.feature.profile.forgotpassword.mobile

import android.annotation.SuppressLint
import android.os.Bundle
import com.raltemex.app.data.UserProfileRepository
import com.raltemex.app.feature.profile.ProfileState
import com.raltemex.app.util.AppUtility
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker

class ForgotPasswordViewModel(
    private val emailValidator: AppUtility,
    private val userDataModel: UserProfileRepository,
    private val appSchedulers: AppSchedulers
) : ViewBoundViewModel<ForgotPasswordView>(), ViewMarker {

    /**
     * Created fresh in onCreate, and any access before that throws.
     */
    private lateinit var state: State

    override fun onCreate(savedState: Bundle?, persistedState: Bundle?) {
        super.onCreate(savedState, persistedState)
        state = State()
    }

    /**
     * Changes state without notifying the view, so the next attach shows the idle UI instead of
     * replaying a dialog.
     */
    fun resetLoadState() {
        state.loadState = ProfileState.Loading
    }

    override fun onViewAttached(view: ForgotPasswordView) {
        super.onViewAttached(view)
        // Restoring the email re-runs validation through the fragment's text watcher.
        view.setEmail(state.email)
        view.showLoadState(state.loadState)
    }

    fun onEmailChanged(email: String) {
        validateEmail(email)
        state.email = email
    }

    @SuppressLint("CheckResult")
    fun onConfirmClicked() {
        updateLoadState(ProfileState.Empty)

        userDataModel.resetPassword(state.email)
            .observeOn(appSchedulers.ui3())
            .subscribe(
                { updateLoadState(ProfileState.Content) },
                { updateLoadState(ProfileState.Error(it)) }
            )
    }

    private fun updateLoadState(newState: ProfileState) {
        // The state is stored even when no view is attached, so it is not lost while detached.
        state.loadState = newState
        view?.showLoadState(state.loadState)
    }

    private fun validateEmail(email: String) {
        view?.setConfirmEnabled(emailValidator.isValidEmail(email))
    }

    private data class State(
        var email: String = "",
        var loadState: ProfileState = ProfileState.Loading
    )
}

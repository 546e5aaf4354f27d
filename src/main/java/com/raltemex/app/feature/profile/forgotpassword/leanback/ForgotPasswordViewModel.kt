/*
 * Holds the email and load state for the forgot-password screen and drives ForgotPasswordView from
 * them. onCreate must run before the other calls because it creates State, and each attach replays
 * the email and the load state to the new view. submitEmail moves the state to Empty, then to
 * Content or Error when the repository reports back on the UI scheduler.
 */
package com.raltemex.app.feature.profile.forgotpassword.leanback

import android.annotation.SuppressLint
import android.os.Bundle
import com.raltemex.app.data.UserProfileRepository
import com.raltemex.app.feature.profile.ProfileState
import com.raltemex.app.util.AppUtility
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker

class ForgotPasswordViewModel(private val emailValidator: AppUtility,
                              private val userDataModel: UserProfileRepository,
                              private val appSchedulers: AppSchedulers)
	: ViewBoundViewModel<ForgotPasswordView>(), ViewMarker {

	private lateinit var state: State

	override fun onCreate(savedInstanceState: Bundle?, persistentSate: Bundle?) {
		super.onCreate(savedInstanceState, persistentSate)
		state = State()
	}

	fun resetLoadState() {
		state.loadState = ProfileState.Loading
	}

	override fun onViewAttached(view: ForgotPasswordView) {
		super.onViewAttached(view)
		view.showEmail(state.email)
		view.render(state.loadState)
	}

	/**
	 * The button state is computed from the new text, so for example an email the validator
	 * rejects disables submit.
	 */
	fun onEmailChanged(email: String) {
		updateSubmitEnabled(email)
		state.email = email
	}

	@SuppressLint("CheckResult")
	fun submitEmail() {
		updateLoadState(ProfileState.Empty)
		val email = state.email
		userDataModel.resetPassword(email)
				.observeOn(appSchedulers.ui3())
				.subscribe({ updateLoadState(ProfileState.Content) },
						{ ex -> updateLoadState(ProfileState.Error(ex)) })
	}

	private fun updateLoadState(loadState: ProfileState) {
		state.loadState = loadState
		// The state is saved even with no view attached, so onViewAttached can render the latest
		// result later.
		view?.render(state.loadState)
	}

	private fun updateSubmitEnabled(email: String) {
		val isEnabled = emailValidator.isValidEmail(email)
		view?.setSubmitEnabled(isEnabled)
	}

	private data class State(var email: String = "",
	                         var loadState: ProfileState = ProfileState.Loading)
}

/*
 * Verifies a password by logging in again with the session's email. The returned token is handed
 * to MasterAccessTokenRepository as pending, and the outcome goes to the bound view. The login
 * runs on bg3 and results arrive on ui3. The subscription is held in a composite that is disposed
 * when the model is cleared.
 */
package com.raltemex.app.feature.profile.password.leanback

import com.raltemex.app.data.AuthRepository
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.error.UnauthorizedException
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class PasswordPromptViewModel(
    private val userDataManager: AuthRepository,
    private val userSessionStore: UserSessionStore,
    private val masterAccessTokenRepository: MasterAccessTokenRepository,
    private val appSchedulers: AppSchedulers,
    private val errorCodeMapper: ErrorMapper
) : ViewBoundViewModel<PasswordPromptView>(), ViewMarker {

    private val disposables = CompositeDisposable()

    fun confirmPassword(password: String) {
        val email = userSessionStore.current.email
        // With no email in the session the password cannot be checked, so the user is treated as
        // signed out and no request is made.
        if (email == null) {
            view?.setState(PasswordPromptState.ERROR_LOGGED_OUT)
            return
        }
        // A null or blank token in the response is turned into an error. It then reaches the
        // generic-error branch instead of being saved.
        userDataManager.loginWithPassword(email, password)
            .subscribeOn(appSchedulers.bg3())
            .observeOn(appSchedulers.ui3())
            .map { it.accessToken.takeIf { token -> !token.isNullOrBlank() } ?: error("token is empty!") }
            .subscribe(
                { token ->
                    masterAccessTokenRepository.savePendingMasterAccessToken(token)
                    // The token is saved before SUCCESS is pushed, so it is already pending when
                    // the fragment finishes the activity.
                    view?.setState(PasswordPromptState.SUCCESS)
                },
                { throwable ->
                    logger.errorWithThrowable("Wrong password or unable to verify password", throwable)
                    // The mapped error is sent with either state so the fragment can report its
                    // code.
                    val mappedError = errorCodeMapper.getFor(throwable)
                    // Only UnauthorizedException counts as a wrong password. Every other failure,
                    // including the empty-token error, is shown as a generic error.
                    if (throwable is UnauthorizedException) {
                        view?.setState(PasswordPromptState.ERROR_WRONG_PASSWORD, mappedError)
                    } else {
                        view?.setState(PasswordPromptState.ERROR_GENERIC, mappedError)
                    }
                }
            ).addTo(disposables)
    }

    override fun onCleared() {
        // Disposing cancels a login still in flight, so its callbacks never run after the model is
        // cleared.
        disposables.dispose()
    }

    companion object {
        private val logger = AppLogger("ProfileSettingsPasswordLeanbackViewModel")
    }
}

/*
 * Verifies the signed-in user's password by logging in again with the session email, then keeps
 * the returned access token. submitPassword runs the login on a background scheduler and maps the
 * response through TokenExtractor on the UI scheduler. It reports to the bound view through
 * setState. Each subscription goes into one CompositeDisposable, which onCleared empties.
 */
package com.raltemex.app.feature.profile.password.mobile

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

class ProfilePasswordViewModel(
    private val userDataManager: AuthRepository,
    private val userSessionStore: UserSessionStore,
    private val masterAccessTokenRepository: MasterAccessTokenRepository,
    private val appSchedulers: AppSchedulers,
    private val errorCodeMapper: ErrorMapper
) : ViewBoundViewModel<PasswordView>(), ViewMarker {

    companion object {
        private val LOG = AppLogger("ProfileSettingsPasswordViewModel")
    }

    private val disposables = CompositeDisposable()

    fun submitPassword(password: String) {
        val email = userSessionStore.current.email
        // Without a session email no request is made, and the view is told the user is logged out.
        if (email == null) {
            view?.setState(PasswordState.ERROR_LOGGED_OUT)
            return
        }
        userDataManager
            .loginWithPassword(email, password)
            .subscribeOn(appSchedulers.bg3())
            .observeOn(appSchedulers.ui3())
            .map(TokenExtractor)
            .subscribe(
                {
                    masterAccessTokenRepository.masterAccessToken = it
                    // view is nullable, so outcomes arriving while no view is bound are dropped.
                    view?.setState(PasswordState.SUCCESS)
                },
                {
                    LOG.errorWithThrowable("Wrong password or unable to verify password", it)
                    val error = errorCodeMapper.getFor(it)
                    // Only UnauthorizedException counts as a wrong password. Every other failure,
                    // including network errors, becomes ERROR_GENERIC.
                    if (it is UnauthorizedException) {
                        view?.setState(PasswordState.ERROR_WRONG_PASSWORD, error)
                    } else {
                        view?.setState(PasswordState.ERROR_GENERIC, error)
                    }
                }
            ).addTo(disposables)
    }

    override fun onCleared() {
        // clear disposes pending logins but leaves the container usable.
        disposables.clear()
    }
}

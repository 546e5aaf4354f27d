/*
 * Holds the email sign-in screen state in Compose mutable states and runs the sign-in flow. Input
 * callbacks write the email and password holders and the getters read them back, so composables
 * reading them recompose on change. On sign-in, a password login on a background scheduler is
 * chained into a user sync. The result is observed on the UI scheduler and either updates the
 * loading and error state or is passed to the view. The subscription is kept in a container that
 * onCleared clears.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin.v2.viewModels

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.raltemex.app.R
import com.raltemex.app.data.AuthRepository
import com.raltemex.app.feature.auth.SignInAnalytics
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.SignInListener
import com.raltemex.app.feature.user.lib.UserSyncManager
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.client.ApiUrls
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class EmailSignInViewModel(
    apiUrls: ApiUrls,
    private val userDataManager: AuthRepository,
    private val appSchedulers: AppSchedulers,
    private val syncUser: UserSyncManager,
    private val authenticationAnalytics: SignInAnalytics,
) : ViewBoundViewModel<SignInListener>(), EmailSignInContract {

    /**
     * Converted once at construction; getApiUrl returns this artwork URL string, not a general API
     * address.
     */
    private val apiUrl = apiUrls.artworkUrl.toString()

    private val isLoading = mutableStateOf(false)
    private val email = mutableStateOf(TextFieldValue(""))
    private val password = mutableStateOf(TextFieldValue(""))
    private val passwordVisible = mutableStateOf(false)
    /**
     * A string resource id for the message to show, or null when no error is displayed.
     */
    private val errorMessage = mutableStateOf<Int?>(null)

    /**
     * Holds the sign-in subscription so that onCleared can cancel it.
     */
    private val disposables = CompositeDisposable()

    override fun onEmailChanged(value: TextFieldValue) {
        setEmail(value)
    }

    override fun getErrorMessage(): Int? {
        return errorMessage.value
    }

    override fun getEmail(): TextFieldValue {
        return email.value
    }

    override fun onBack() {
        authenticationAnalytics.trackSignInNavigation()
        // Because of the safe call, a null view means only the analytics event is recorded.
        view?.finish()
    }

    override fun getApiUrl(): String {
        return apiUrl
    }

    fun setEmail(value: TextFieldValue) {
        email.value = value
    }

    override fun trackScreenViewed() {
        authenticationAnalytics.trackSignInOpened()
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading.value = isLoading
    }

    fun setErrorMessage(message: Int?) {
        errorMessage.value = message
    }

    override fun isLoading(): Boolean {
        return isLoading.value
    }

    fun setPassword(value: TextFieldValue) {
        password.value = value
    }

    override fun isPasswordVisible(): Boolean {
        return passwordVisible.value
    }

    fun setPasswordVisible(value: Boolean) {
        passwordVisible.value = value
    }

    override fun togglePasswordVisibility() {
        setPasswordVisible(!isPasswordVisible())
    }

    /**
     * Clearing disposes an in-flight sign-in so its callbacks no longer touch state after the view
     * model is gone; clear, unlike dispose, leaves the container usable.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    override fun onPasswordChanged(value: TextFieldValue) {
        setPassword(value)
    }

    override fun clearError() {
        setErrorMessage(null)
    }

    override fun getPassword(): TextFieldValue {
        return password.value
    }

    override fun onSignInClicked() {
        clearError()
        authenticationAnalytics.trackSignInClick()
        val email = getEmail().text
        val password = getPassword().text

        // isNotBlank treats whitespace-only input as missing, so "  " in either field goes to the
        // else branch without a network call.
        if (email.isNotBlank() && password.isNotBlank()) {
            setErrorMessage(null)
            // Loading stays true until one of the subscriber callbacks resets it on the UI
            // scheduler.
            setLoading(true)
            // map { response } discards the sync result, so onSuccess receives the login response
            // and its requestCountryVerification flag. Any failure in the chain reaches onError:
            // the login, the sync, or error() raising IllegalStateException on a null accessToken
            // or userId. onError tracks every such failure as wrong credentials and shows the
            // generic authentication error.
            userDataManager
                .loginWithPassword(email, password)
                .subscribeOn(appSchedulers.bg3())
                .flatMap { response ->
                    syncUser
                        .syncUser(
                            accessToken = response.accessToken
                                ?: error("the accessToken is invalid"),
                            userId = response.userId
                                ?: error("the userId is invalid"),
                        )
                        .map { response }
                }
                .observeOn(appSchedulers.ui3())
                .subscribeBy(
                    onError = {
                        log.errorWithThrowable("Cannot sign in", it)
                        authenticationAnalytics.trackWrongCredentials()
                        setLoading(false)
                        setErrorMessage(R.string.lb_authentication_error)
                    },
                    onSuccess = { response ->
                        authenticationAnalytics.trackSignInSuccessEmail()
                        authenticationAnalytics.trackSignInUserEvent()
                        setLoading(false)
                        view?.onSignInResult(response.requestCountryVerification)
                    },
                )
                .addTo(disposables)
        } else {
            // Blank input records the same wrong-credentials event as a failed request but never
            // changes the loading state.
            authenticationAnalytics.trackWrongCredentials()
            setErrorMessage(R.string.message_credentials_missing)
        }
    }

    companion object {
        /**
         * A single logger shared by every instance through the companion object.
         */
        private val log = AppLogger("EmailSignInViewModel")
    }
}

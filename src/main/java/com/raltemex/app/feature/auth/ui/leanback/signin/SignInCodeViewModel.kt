/*
 * Drives a TV sign-in screen: it fetches a sign-in code using the TV client credentials, shows it
 * as a QR image URL or as plain text, then polls a token URL until a token arrives. After a token
 * arrives, the user is synced and the governor service is run before the view is notified. The
 * code request, the polling chain and a one-minute expiry timer all add their subscriptions to one
 * CompositeDisposable, so stopping the view or clearing the view model cancels them together. Mode
 * and code live in a mutable State shared by the code request and toggleMode, so toggling does
 * nothing until a code has been stored.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin

import com.raltemex.app.feature.auth.SignInAnalytics
import com.raltemex.app.feature.user.lib.UserSyncManager
import com.raltemex.lib.analytics.governor.GovernorService
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.repository.network.client.ApiUrls
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.SecretsStorage
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * Renders sign-in code, and repeatedly requests tokens
 * until the code expires or session token is retrieved.
 */
class SignInCodeViewModel(

    private val showmaxApi: RepositoryApi,
    private val secretsStorage: SecretsStorage,
    private val appSchedulers: AppSchedulers,
    private var syncUser: UserSyncManager,
    private val authenticationAnalytics: SignInAnalytics,
    private val apiUrls: ApiUrls,
    private val governorService: GovernorService
) : ViewBoundViewModel<SignInView>(), ViewMarker {

    companion object {
        private val LOG = AppLogger("SignInCodeAuthenticationLeanbackActivity")
    }

    /**
     * code stays null until a code request succeeds with a non-null token url, which keeps
     * toggleMode a no-op before then.
     */
    data class State(
        var mode: SignInMode = SignInMode.Idle,
        var code: String? = null
    )

    /**
     * Local CompositeDisposable, cleared when the view stops or the view model is cleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * Current sign-in code screen state.
     */
    private val state = State()

    private fun clearDisposables() {
        /**
         * clear() disposes the current subscriptions but leaves the container usable, so a later
         * requestSignInCode can still add new ones.
         */
        disposables.clear()
    }

    override fun onCleared() {
        super.onCleared()
        clearDisposables()
    }

    /**
     * Nests two URLs: the sign-in page URL carrying the code is built on secureBaseUrl, then
     * passed as the url query parameter of the qr endpoint on apiUrl, where the builder
     * percent-encodes it. For code ABC the inner URL ends in device_signin_code/new?code=ABC.
     */
    private fun buildQrCodeUrl(code: String): String {
        val qrContentUrl = apiUrls.secureBaseUrl.newBuilder()
            .addPathSegment("device_signin_code")
            .addPathSegment("new")
            .addQueryParameter("code", code)
            .build().toString()
        return apiUrls.apiUrl.newBuilder()
            .addPathSegment("qr")
            .addQueryParameter("url", qrContentUrl)
            .addQueryParameter("type", "png")
            .addQueryParameter("fg", "000000")
            .addQueryParameter("bg", "ffffff")
            .build().toString()
    }

    fun getCurrentMode() = state.mode

    /**
     * Request sign-in code and token url from the backend.
     */
    fun requestSignInCode() {
        // retry(5) resubscribes up to five times, so onError runs only after six failed attempts
        // in total.
        showmaxApi.getSignInCode(secretsStorage.secureClientIdTv, secretsStorage.secureClientSecretTv)
            .retry(5)
            .observeOn(appSchedulers.ui3())
            .subscribeOn(appSchedulers.bg3())
            .subscribeBy(
                onError = { e ->
                    LOG.errorWithThrowable("Could not load sign-in code", e)
                    view?.showError()
                },
                onSuccess = { signInCode ->
                    val tokenUrl = signInCode.tokenUrl
                    if (tokenUrl == null) {
                        // Nothing is stored here, and neither polling nor the expiry timer is
                        // started.
                        LOG.warn("Token url null")
                        view?.showError()
                    } else {
                        state.code = signInCode.signInCode
                        // A screen already in WebCode mode stays in text mode with the fresh code,
                        // while Idle or QrCode both switch to QrCode.
                        state.mode = when (state.mode) {
                            is SignInMode.WebCode -> SignInMode.WebCode(signInCode.signInCode)
                            else -> SignInMode.QrCode(buildQrCodeUrl(signInCode.signInCode))
                        }
                        view?.renderMode(state.mode)
                        // Polling and the expiry timer start only after a code has been stored.
                        sendTokenRequest(tokenUrl)
                        scheduleExpiryTimer()
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Wait for the given delay, then perform the token request; the request is sent again
     * when the backend asks to poll later.
     * @param tokenUrl the sign-in token url
     * @param delay the amount of seconds to wait until token request is sent
     */
    private fun sendTokenRequest(tokenUrl: String, delay: Long = 0) {
        // With the default delay of 0, the first request goes out at once. Each later poll builds
        // a fresh chain by recursion, so the delay can differ per attempt. On success, a sign-in
        // event is tracked and showErrorCode(-1) is called.
        Flowable.timer(delay, TimeUnit.SECONDS)
            .observeOn(appSchedulers.bg3())
            .flatMap {
                showmaxApi.getSignInToken(tokenUrl,
                    secretsStorage.secureClientIdTv, secretsStorage.secureClientSecretTv)
            }
            // sync user with given token
            .flatMapSingle { signInToken ->
                syncUser.syncUser(signInToken.accessToken, signInToken.userId)
            }
            .flatMapSingle { session ->
                governorService.run()
                    .map { session }
            }
            .observeOn(appSchedulers.ui3())
            .subscribeBy(
                onError = { e ->
                    when (e) {
                        is ServiceErrorException -> {
                            val serviceError = e.serviceError
                            // For a poll_seconds value of "5", the next request is scheduled 5
                            // seconds later and added to the same disposables. If the key is
                            // present but its value is null, polling stops without any view
                            // update.
                            if (serviceError.params.containsKey("poll_seconds")) {
                                val pollSeconds = serviceError.params["poll_seconds"] as String?
                                if (pollSeconds != null) {
                                    sendTokenRequest(tokenUrl, pollSeconds.toLong())
                                }
                            } else {
                                // Service errors without poll_seconds are logged and shown, and polling
                                // stops.
                                LOG.errorWithThrowable("Service error returned from the backend", e)
                                view?.showErrorCode(0)
                            }
                        }
                        else -> {
                            // Errors that are not service errors end polling the same way as
                            // service errors without poll_seconds.
                            LOG.errorWithThrowable("Error occurred while retrieving the token", e)
                            view?.showErrorCode(0)
                        }
                    }
                },
                onNext = {
                    authenticationAnalytics.trackSignInUserEvent()
                    view?.showErrorCode(-1)
                }
            )
            .addTo(disposables)
    }

    /**
     * Ticks every minute and closes the screen once the sign-in code has expired.
     */
    private fun scheduleExpiryTimer() {
        // interval emits 0 after the first minute, so interval >= 9 first holds on the tenth tick,
        // about ten minutes after the code was shown. showErrorCode(0) is then called again on
        // every later tick until disposables are cleared.
        Flowable.interval(1, TimeUnit.MINUTES)
            .observeOn(appSchedulers.ui3())
            .subscribeOn(appSchedulers.bg3())
            .subscribeBy(
                onError = { error ->
                    LOG.errorWithThrowable("Failed to expire the sign in code", error)
                    view?.showErrorCode(0)
                },
                onNext = { interval ->
                    if (interval >= 9) view?.showErrorCode(0)
                }
            )
            .addTo(disposables)
    }

    /**
     * This cancels the code request, polling and the timer; nothing here restarts them, so a new
     * requestSignInCode call is needed.
     */
    fun onViewStopped() {
        clearDisposables()
    }

    /**
     * Idle is ignored. Switching to QrCode rebuilds the QR URL from the stored code each time.
     */
    fun toggleMode() {
        when (state.mode) {
            is SignInMode.Idle -> Unit
            is SignInMode.QrCode -> {
                state.code?.let {
                    state.mode = SignInMode.WebCode(it)
                    view?.renderMode(state.mode)
                }
            }
            is SignInMode.WebCode -> {
                state.code?.let {
                    state.mode = SignInMode.QrCode(buildQrCodeUrl(it))
                    view?.renderMode(state.mode)
                }
            }
        }
    }
}

/*
 * Backs the welcome screen with two values. `getTitle()` returns the artwork URL string, and
 * `isSignInVisible()` returns a Compose state flag. The flag starts true, and once `onCreate`
 * subscribes to the consent state stream it becomes true exactly when an emitted state equals
 * `ConsentState.RUNNING`. Stream errors are only logged. The click handlers only report analytics
 * events.
 */
package com.raltemex.app.feature.welcome.leanback

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.lib.info.ConsentManagerProvider
import com.raltemex.lib.info.ConsentManagerProvider.ConsentState
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.client.ApiUrls
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewContract
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * View model backing the leanback welcome screen.
 */
class WelcomeViewModel(
    private val analytics: NavigationAnalytics,
    private val consentManagerProvider: ConsentManagerProvider,
    apiUrls: ApiUrls,
) : ViewBoundViewModel<ViewContract>(), WelcomeScreenActions {
    companion object {
        private val LOG = AppLogger("WelcomeViewModel")
    }

    private val disposables = CompositeDisposable()
    /**
     * Converted to a string once at construction, so `getTitle()` returns the same value on every
     * call.
     */
    private val apiUrl = apiUrls.artworkUrl.toString()
    /**
     * Compose state, so composables reading `isSignInVisible()` recompose when it changes.
     * Starting at true keeps the buttons disabled until the first consent state arrives.
     */
    private val loading = mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?, persistentState: Bundle?) {
        super.onCreate(savedInstanceState, persistentState)
        // The subscription is held in `disposables` until `onCleared`.
        consentManagerProvider.observeContentState()
            .subscribeBy(
                onError = ConsentErrorHandler,
                onNext = this::updateLoading,
            )
            .addTo(disposables)
    }

    fun onBrowseClick() {
        analytics.trackClose()
    }

    fun onSignInClick() {
        analytics.trackBack()
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    override fun getTitle(): String = apiUrl

    override fun isSignInVisible(): Boolean = loading.value

    /**
     * For example, a `RUNNING` state sets the flag to true and disables the buttons. Any other
     * state sets it to false, which enables the buttons and lets the screen focus sign-in.
     */
    private fun updateLoading(state: ConsentState) {
        setLoading(state == ConsentState.RUNNING)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops further consent updates from writing to the flag after the view model is
        // cleared.
        disposables.dispose()
    }

    /**
     * Used as the `onError` callback. An Rx error ends the stream, so after logging, the flag
     * keeps its last value.
     */
    private object ConsentErrorHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            LOG.errorWithThrowable("Consent or OneTap failed", throwable)
        }
    }
}

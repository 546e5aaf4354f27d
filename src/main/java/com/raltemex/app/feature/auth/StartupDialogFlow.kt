/*
 * Runs the startup sequence for an activity: consent banner, then one-tap sign-in, then the push
 * permission prompt. start registers this observer and the credential launcher, subscribes to
 * consent state, and shows the banner. Once consent reaches DONE, one-tap sign-in is requested.
 * When that reports DONE, the push prompt is shown (except on leanback) and the subscription is
 * cleared. The subscription is also cleared when the activity is destroyed.
 */
package com.raltemex.app.feature.auth

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.braze.support.requestPushPermissionPrompt
import com.raltemex.lib.info.ConsentManagerProvider
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class StartupDialogFlow(
    private val consentManagerProvider: ConsentManagerProvider,
    private val userLeanbackDetector: UserLeanbackDetector,
    private val oneTap: CredentialsSharing
) : DefaultLifecycleObserver {

    private val disposables = CompositeDisposable()

    fun dispose() {
        disposables.clear()
    }

    private fun showDialogIfNotLeanback(activity: AppCompatActivity) {
        if (!userLeanbackDetector.isLeanback) {
            activity.requestPushPermissionPrompt()
        }
    }

    fun start(activity: AppCompatActivity) {
        activity.lifecycle.addObserver(this)
        oneTap.registerCredentialLauncher(activity)
        // distinctUntilChanged stops a consecutive repeat of DONE from requesting one-tap sign-in
        // a second time.
        consentManagerProvider.observeContentState()
            .distinctUntilChanged()
            .filter { it == ConsentManagerProvider.ConsentState.DONE }
            .flatMap { oneTap.requestOneTapSignIn(activity) }
            .filter { it == CredentialsSharing.SignInState.DONE }
            .subscribeBy(
                onError = {
                    LOG.errorWithThrowable("Consent or OneTap unexpectedly failed", it)
                },
                onNext = {
                    showDialogIfNotLeanback(activity)
                    dispose()
                }
            ).addTo(disposables)
        // The banner is shown only after subscribing, so the subscription is already in place when
        // the banner changes the consent state.
        consentManagerProvider.showBanner(activity)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dispose()
    }

    companion object {
        private val LOG = AppLogger("StartupDialogFlow")
    }
}

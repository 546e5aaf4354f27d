/*
 * Returns a user session with an access token, first sending the user through a sign-in screen
 * when the stored session lacks one. startSignIn picks either the leanback sign-in route or a web
 * sign-up or sign-in page, then launches it for a result. An OK result makes the store be read
 * again. Any other result fails with UserCancelledSignIn.
 */
package com.raltemex.app.feature.auth

import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting
import com.raltemex.app.feature.auth.ui.leanback.signin.SignInIntentRouter
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.rxactivityresult.ActivityResult
import com.raltemex.lib.rxactivityresult.RxActivityResult
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import io.reactivex.rxjava3.core.Single

class RxAuthenticator(
    private val webViewIntentBuilder: WebViewIntentFactory,
    private val userSessionStore: UserSessionStore,
    private val userLeanbackDetector: UserLeanbackDetector,
    private val signInFeature: SignInIntentRouter
) {
    /**
     * The store is read when this method is called, not when the Single is subscribed. A session
     * that already has a token is emitted as it is, with no screen shown.
     */
    fun getAuthenticatedSession(activity: Activity, isSignUp: Boolean): Single<UserSession> =
        userSessionStore.current
            .let { session ->
                when {
                    session.hasNoAccessToken() -> {
                        startSignIn(activity, isSignUp)
                            .flatMap { result ->
                                when (result.resultCode) {
                                    Activity.RESULT_OK ->
                                        // Re-read the current session after sign-in
                                        return@flatMap Single.just(userSessionStore.current)
                                    else -> Single.error(UserCancelledSignIn())
                                }
                            }
                    }
                    else -> Single.just(session)
                }
            }

    @VisibleForTesting
    fun startSignIn(activity: Activity, isSignUp: Boolean): Single<ActivityResult> {
        // Leanback takes precedence over isSignUp: on leanback the sign-in route is used even when
        // sign-up was requested.
        val intent = if (userLeanbackDetector.isLeanback) {
            signInFeature.createIntent(activity)
        } else if (isSignUp) {
            webViewIntentBuilder.signUpIntent(activity)
        } else {
            webViewIntentBuilder.signInIntent(activity)
        }
        return RxActivityResult.create(activity).launch(intent)
    }

    class UserCancelledSignIn : Exception()
}

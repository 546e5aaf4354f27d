/*
 * Signs a user in with a password saved in Google Identity One Tap and reports the end of each
 * attempt through a shared Flowable. registerCredentialLauncher must run first, during activity
 * setup, because it creates the client, request and launcher that requestOneTapSignIn uses. Every
 * exit, whether success, cancel, missing credential or error, goes through finishFlow, which emits
 * DONE.
 */
package com.raltemex.app.feature.auth

import android.annotation.SuppressLint
import android.app.Activity.RESULT_CANCELED
import android.content.IntentSender
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.raltemex.app.data.AuthRepository
import com.raltemex.app.feature.user.lib.UserSyncManager
import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.Named
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.error.UnauthorizedException
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor

class CredentialsSharing(
    private val userSessionStore: UserSessionStore,
    private val userDataManager: AuthRepository,
    private val syncUser: UserSyncManager,
    private val appSchedulers: AppSchedulers,
    private val genericAnalyticsHelper: AnalyticsTracker2,
    private val authenticationAnalytics: SignInAnalytics
) {

    /**
     * Only password credentials are requested. AndroidX requires registerForActivityResult to be
     * called before the activity is started.
     */
    fun registerCredentialLauncher(activity: AppCompatActivity) {
        oneTapClient = Identity.getSignInClient(activity)
        signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(true)
                    .build()
            ).build()

        credentialsLauncher = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_CANCELED) {
                trackActivityEvent(activity, "CredentialsSharingCanceled")
                finishFlow()
                return@registerForActivityResult
            }
            try {
                val credential = oneTapClient.getSignInCredentialFromIntent(activityResult.data)
                val username = credential.id
                val password = credential.password
                // Only a credential with a password goes on to login; any other kind ends the
                // flow.
                if (password != null) {
                    trackActivityEvent(activity, "CredentialsSharingGotUsernamePassword")
                    signIn(
                        activity = activity,
                        username = username,
                        password = password
                    )
                } else {
                    logger.error("No ID token or password!")
                    finishFlow()
                }
            } catch (e: ApiException) {
                logger.errorWithThrowable("ApiException", e)
                finishFlow()
            }
        }
    }

    /**
     * The event is sent only when the activity implements Named and has a non-null name.
     */
    private fun trackActivityEvent(activity: AppCompatActivity, event: String) {
        (activity as? Named)?.name?.let { genericAnalyticsHelper.trackScreenInteract(it, event) }
    }

    /**
     * The outcome arrives later as a DONE emission on the returned processor, not through the
     * return value.
     */
    fun requestOneTapSignIn(activity: AppCompatActivity): Flowable<SignInState> {
        val userSession = userSessionStore.current
        // A session that already has an access token skips One Tap and is marked DONE at once.
        if (!userSession.hasNoAccessToken()) {
            logger.info("user logged in, doing nothing")
            finishFlow()
            return oneTapStatePublisher
        }
        // Listeners are tied to the activity's lifecycle; a failure, such as no saved credentials,
        // ends the flow through onCredentialsNotFound.
        oneTapClient.beginSignIn(signInRequest)
            .addOnSuccessListener(activity) { result ->
                try {
                    credentialsLauncher.launch(IntentSenderRequest.Builder(result.pendingIntent.intentSender).build())
                } catch (e: IntentSender.SendIntentException) {
                    logger.errorWithThrowable("Couldn't start One Tap UI", e)
                    finishFlow()
                }
            }
            .addOnFailureListener(activity) { e -> onCredentialsNotFound(e) }
        return oneTapStatePublisher
    }

    @SuppressLint("CheckResult")
    private fun signIn(activity: AppCompatActivity, username: String, password: String) {
        // A null token or user id in the login result throws inside flatMap and reaches
        // SignInErrorHandler like any other error.
        userDataManager
            .loginWithPassword(username, password)
            .flatMap { syncUser.syncUser(it.accessToken!!, it.userId!!) }
            .subscribeOn(appSchedulers.bg3())
            .observeOn(appSchedulers.ui3())
            .subscribe(
                {
                    trackActivityEvent(activity, "CredentialsSharingLoginSuccess")
                    authenticationAnalytics.trackSignInUserEvent()
                    finishFlow()
                },
                SignInErrorHandler(activity, this)
            )
    }

    private fun onCredentialsNotFound(e: Exception) {
        logger.debugWithThrowable("No saved credentials found", e)
        finishFlow()
    }

    /**
     * Replays its latest state to each new subscriber, starting at NONE; toSerialized makes onNext
     * safe to call from several threads.
     */
    private val oneTapStatePublisher: FlowableProcessor<SignInState> = BehaviorProcessor.createDefault(SignInState.NONE).toSerialized()

    lateinit var credentialsLauncher: ActivityResultLauncher<IntentSenderRequest>

    lateinit var oneTapClient: SignInClient

    lateinit var signInRequest: BeginSignInRequest

    /**
     * Serves as the onError callback of signIn. It shows a fixed text for UnauthorizedException or
     * the throwable's message otherwise, then emits DONE.
     */
    private class SignInErrorHandler(
        private val activity: AppCompatActivity,
        private val outer: CredentialsSharing
    ) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            logger.errorWithThrowable("failed to sign in", e)
            val message = when (e) {
                is UnauthorizedException -> "invalid credentials"
                else -> e.message
            }
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            outer.finishFlow()
        }
    }

    enum class SignInState {
        NONE,
        DONE
    }

    /**
     * Nothing in this class sets the processor back to NONE, so later subscribers receive DONE
     * immediately.
     */
    fun finishFlow() {
        oneTapStatePublisher.onNext(SignInState.DONE)
    }

    companion object {
        private val logger = AppLogger("CredentialsSharing")
    }
}

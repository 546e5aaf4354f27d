/*
 * Hosts the TV welcome screen in Compose and routes its two choices. Browse opens the home screen
 * and finishes this activity. Sign-in is launched for a result. A successful result, or a session
 * that becomes non-anonymous while the activity is resumed, starts a new stack with profile
 * management above home. The session subscription lives only between onResume and onPause.
 */
package com.raltemex.app.feature.welcome.leanback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.TaskStackBuilder
import com.raltemex.app.feature.auth.StartupDialogFlow
import com.raltemex.app.feature.auth.ui.leanback.signin.SignInIntentRouter
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackActivity
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.ConsentManagerProvider
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.ui.compose.leanback.theme.ShowmaxLeanbackTheme
import com.raltemex.lib.viewmodel.ViewModelActivity
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class WelcomeLeanbackActivity : ViewModelActivity<WelcomeViewModel>() {

    companion object {
        private val log = AppLogger("WelcomeLeanbackActivity")

        fun createIntent(context: Context): Intent = Intent(context, WelcomeLeanbackActivity::class.java)
    }

    @Inject
    lateinit var connectionTypeInfo: ConnectionTypeInfo

    @Inject
    lateinit var consentManagerProvider: ConsentManagerProvider

    @Inject
    lateinit var userSessionStore: UserSessionStore

    @Inject
    lateinit var startupDialogFlow: StartupDialogFlow

    @Inject
    lateinit var signInFeature: SignInIntentRouter

    /**
     * Assigned in onCreate because result launchers must be registered before the activity reaches
     * the started state, and launch() is only called later from the sign-in click.
     */
    private lateinit var launcherForSignInResult: ActivityResultLauncher<Intent>

    /**
     * Holds the session subscription. It is cleared rather than disposed on pause so that it can
     * accept a new subscription on the next resume.
     */
    private val disposables = CompositeDisposable()

    override val name: String
        get() = "Welcome"
    override fun getViewModelClass(): Class<WelcomeViewModel> = WelcomeViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every @Inject field is set before setContent
        // and startupDialogFlow read them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Only RESULT_OK leads anywhere; a cancelled or failed sign-in leaves the welcome screen
        // in place.
        launcherForSignInResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A successful sign-in flow has happened, open the profile management.
                TaskStackBuilder.create(this)
                    .addNextIntent(HomeActivity.createIntent(this).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    .addNextIntent(ProfileManagementLeanbackActivity.createIntent(this))
                    .startActivities()
            }
        }

        setContent {
                ShowmaxLeanbackTheme(connectionTypeInfo) {
                    WelcomeScreen(
                        viewModel = viewModel,
                        onBrowse = {
                            viewModel.onBrowseClick()

                            // Start the home screen and leave the welcome screen.
                            startActivity(HomeActivity.createIntent(this))
                            finish()
                        },
                        onSignIn = {
                            viewModel.onSignInClick()

                            val intent = signInFeature.createIntent(this)
                            launcherForSignInResult.launch(intent)
                        },
                    )
                }
            }
        // Runs after the content is set, on every onCreate call.
        startupDialogFlow.start(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops navigation on session changes while the activity is not in the foreground.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Anonymous emissions are dropped. Each non-anonymous emission builds home plus profile
        // management, so back from profile management returns to home and not to this screen.
        userSessionStore.onChange()
            .filter { !it.isAnonymous }
            .subscribeBy(
                onError = { log.errorWithThrowable("Error listening to anonymous change", it) },
                onNext = {
                          TaskStackBuilder.create(this)
                              .addNextIntent(HomeActivity.createIntent(this)
                                  .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                              .addNextIntent(ProfileManagementLeanbackActivity.createIntent(this))
                              .startActivities()
                }
            )
            .addTo(disposables)
    }
}

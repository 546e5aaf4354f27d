/*
 * Leanback screen that may show a sign-in button, depending on a boolean extra set through
 * createIntent. Tapping the button launches sign-in for a result, and only a RESULT_OK result
 * passes control to entryRouter.openAppropriateScreen. The button's visibility is recomputed in
 * both onCreate and onNewIntent, and the back key opens the launcher instead of closing the
 * screen.
 */
package com.raltemex.app.feature.preflight.ui.leanback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.raltemex.app.databinding.ActivityLeanbackPrelaunchBinding
import com.raltemex.app.feature.auth.ui.leanback.signin.SignInIntentRouter
import com.raltemex.app.feature.base.leanback.BaseLeanbackActivity2
import com.raltemex.app.feature.uiFragments.leanback.LeanbackEntryRouter
import com.raltemex.lib.utils.ActivityUtils
import com.raltemex.lib.utils.setOnSingleClickListener
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Screen that may display a sign in button. When the user signs in successfully,
 * [LeanbackEntryRouter.openAppropriateScreen] is called to open the appropriate screen.
 */
class PrelaunchRedirectActivity : BaseLeanbackActivity2() {
    @Inject
    lateinit var entryRouter: LeanbackEntryRouter

    @Inject
    lateinit var signInFeature: SignInIntentRouter

    private lateinit var binding: ActivityLeanbackPrelaunchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityLeanbackPrelaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The launcher is registered in onCreate because AndroidX requires result launchers to be
        // registered before the activity reaches STARTED.
        val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            entryRouter.openAppropriateScreen(this)
        }

        binding.signInButton.setOnSingleClickListener {
            val signInIntent = signInFeature.createIntent(this)
            signInLauncher.launch(signInIntent)
        }

        updateSignInVisibility(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance gets its new extras here, so the button can appear or hide without
        // recreating the activity.
        updateSignInVisibility(intent)
    }

    override fun onBackPressed() {
        // super is not called, so back does not finish this activity; the launcher intent is
        // started instead.
        val intent = ActivityUtils.createLauncherIntent()
        startActivity(intent)
    }

    private fun updateSignInVisibility(intent: Intent) {
        // A missing extra defaults to false, which hides the button.
        val allowSignIn = intent.getBooleanExtra(ARG_ALLOW_SIGN_IN, false)
        binding.signInButton.visibility = if (allowSignIn) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARG_ALLOW_SIGN_IN = "args_allow_sign_in"

        fun createIntent(context: Context, allowSignIn: Boolean): Intent {
            return Intent(context, PrelaunchRedirectActivity::class.java)
                .apply { putExtra(ARG_ALLOW_SIGN_IN, allowSignIn) }
        }
    }
}

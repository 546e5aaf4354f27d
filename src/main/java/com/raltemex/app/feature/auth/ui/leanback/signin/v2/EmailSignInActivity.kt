/*
 * Hosts the email sign-in screen on a leanback device: it runs injection, renders
 * EmailSignInScreen with its view model inside the leanback theme, and takes the sign-in outcome
 * through SignInListener. On any result it closes itself, first starting TravellingActivity only
 * when sign-in succeeded.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.raltemex.app.feature.auth.ui.leanback.TravellingActivity
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.viewModels.EmailSignInViewModel
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.ui.compose.leanback.theme.ShowmaxLeanbackTheme
import com.raltemex.lib.viewmodel.ViewModelActivity
import dagger.android.AndroidInjection

class EmailSignInActivity : ViewModelActivity<EmailSignInViewModel>(), SignInListener {

    companion object Launcher {

        /**
         * Intent factory method for the screen.
         *
         * @param context a context to be used for Intent creation.
         * @return an intent to be used for starting the screen.
         */
        fun newIntent(context: Context) = Intent(context, EmailSignInActivity::class.java)
    }

    /**
     * The theme reads this in onCreate, so it must be assigned before setContent runs, or the
     * lateinit access throws.
     */
    lateinit var connectionTypeInfo: ConnectionTypeInfo

    override fun getViewModelClass(): Class<EmailSignInViewModel> = EmailSignInViewModel::class.java

    override fun onSignInResult(success: Boolean) {
        if (success) {
            startActivity(TravellingActivity.createIntent(this))
        }
        // RESULT_OK is set for failed sign-ins too, so callers cannot tell the outcome from the
        // result code.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so injected members are ready when the base class
        // and the content first use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            ShowmaxLeanbackTheme(connectionTypeInfo) {
                EmailSignInScreen(viewModel = viewModel)
            }
        }
    }
}

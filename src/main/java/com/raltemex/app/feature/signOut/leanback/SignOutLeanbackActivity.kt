/*
 * Shows the sign-out confirmation screen and returns the user's choice as the activity result.
 * Confirming signs out through the view model and finishes with RESULT_OK. Cancelling records the
 * cancel and finishes with RESULT_CANCELED. Injection must complete before setContent reads the
 * lateinit fields.
 */
package com.raltemex.app.feature.signOut.leanback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.ui.compose.leanback.theme.ShowmaxLeanbackTheme
import dagger.android.AndroidInjection

class SignOutLeanbackActivity : BaseActivity() {

    lateinit var viewModel: SignOutViewModel
    lateinit var connectionTypeInfo: ConnectionTypeInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            ShowmaxLeanbackTheme(info = connectionTypeInfo) {
                SignOutScreen(
                    backgroundImageUrl = viewModel.artworkUrl,
                    onSignOut = {
                        viewModel.confirmSignOut()
                        setResultAndFinish(Activity.RESULT_OK)
                    },
                    onCanceled = {
                        viewModel.trackCancel()
                        setResultAndFinish(Activity.RESULT_CANCELED)
                    }
                )
            }
        }
    }

    /**
     * setResult comes before finish so that the code reaches the caller when this activity closes.
     */
    private fun setResultAndFinish(result: Int) {
        setResult(result)
        finish()
    }

    override val name: String get() {
        return "SignOut"
    }

    companion object {

        /**
         * The intent carries no extras, so a caller that needs the choice must start it for a
         * result.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SignOutLeanbackActivity::class.java)
        }
    }
}

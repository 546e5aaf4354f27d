/*
 * Picks which sign-in screen to open: the email sign-in activity when the A/B test provider
 * reports email sign-in enabled, otherwise the QR and web code leanback activity.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin

import android.content.Context
import android.content.Intent
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.EmailSignInActivity
import com.raltemex.lib.analytics.governor.AbTestsProvider

class SignInIntentRouter(
    private val abTestsProvider: AbTestsProvider
) {
    fun createIntent(context: Context): Intent {
        return if (abTestsProvider.isEmailSignInEnabled()) {
            EmailSignInActivity.newIntent(context)
        } else {
            SignInLeanbackActivity.createIntent(context)
        }
    }
}

/*
 * Leanback entry activity with no layout of its own. After injection, it passes itself to the
 * injected LeanbackEntryRouter's openAppropriateScreen. createIntent builds an explicit intent
 * that targets this activity.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class StartupActivity : FragmentActivity() {
    @Inject
    lateinit var entryRouter: LeanbackEntryRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that entryRouter is already set when it is
        // called below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        entryRouter.openAppropriateScreen(this)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, StartupActivity::class.java)
        }
    }
}

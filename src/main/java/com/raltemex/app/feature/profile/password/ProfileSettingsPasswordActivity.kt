/*
 * Hosts the password prompt. It picks the leanback or the mobile prompt fragment from
 * UserLeanbackDetector and places it in the window's content view.
 */
package com.raltemex.app.feature.profile.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.raltemex.app.feature.profile.password.leanback.PasswordPromptFragment
import com.raltemex.app.feature.profile.password.mobile.PasswordPromptFragment as MobilePasswordPromptFragment
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import dagger.android.AndroidInjection
import javax.inject.Inject

class ProfileSettingsPasswordActivity : BaseActivity() {

    @Inject
    lateinit var userLeanbackDetector: UserLeanbackDetector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so userLeanbackDetector is set before it is read
        // below.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, so adding one here again would stack a second prompt.
        if (savedInstanceState == null) {
            val fragment = if (userLeanbackDetector.isLeanback()) {
                PasswordPromptFragment.create()
            } else {
                MobilePasswordPromptFragment.newInstance()
            }
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }

    companion object {
        /**
         * The leanback prompt sets RESULT_OK before finishing on success, so callers can start
         * this intent for a result.
         */
        fun createIntent(context: Context): Intent = Intent(context, ProfileSettingsPasswordActivity::class.java)
    }
}

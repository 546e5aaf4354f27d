/*
 * Hosts one of four profile screens picked from intent extras and places it straight into the
 * window's root content view. createIntent writes the start screen, the kids-in-adult flag and an
 * optional profile under private keys, and onCreate reads the same keys back.
 * ProfileManagementFragment is the default screen. It also stays in place when a profile-based
 * start is requested without a profile.
 */
package com.raltemex.app.feature.profile.management

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.raltemex.app.feature.profile.loading.LoadingProfileFragment
import com.raltemex.lib.database.userProfile.UserProfile
import core.app.common.activity.BaseActivity
import core.app.common.util.DependencyInjector
import core.app.ui.feature.profile.UserProfileFragment
import core.app.ui.feature.profile.control.ParentalControlFragment
import core.app.ui.feature.profile.management.ProfileManagementFragment
import core.app.ui.feature.profile.parental.ParentalControlMode

class ProfileManagementActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are set before the base
        // activity's own creation logic runs.
        DependencyInjector.inject(this)
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the previous one, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val kidsInAdult = intent.getBooleanExtra(KIDS_IN_ADULT, false)
            // This is built first as the fallback: LOADING and PERSONALIZE_KIDS_PROMO keep it when
            // the profile extra is absent, so createIntent(ctx, LOADING, true, null) still shows
            // this screen with the flag set to true.
            var fragment: Fragment = ProfileManagementFragment().apply {
                arguments = bundleOf(ARG_KIDS_IN_ADULT to kidsInAdult)
            }
            // A missing extra, or one that is not a StartFragment, falls back to
            // PROFILE_MANAGEMENT.
            val startFragment =
                intent.getSerializableExtra(START_FRAGMENT) as? StartFragment
                    ?: StartFragment.PROFILE_MANAGEMENT
            when (startFragment) {
                StartFragment.PROFILE_MANAGEMENT -> {
                    // do nothing, fragment is set to PMF
                }
                StartFragment.LOADING -> {
                    intent.getParcelableExtra<UserProfile>(USER_PROFILE)?.let {
                        fragment = LoadingProfileFragment.newInstance(
                            it,
                            intent.getBooleanExtra(KIDS_IN_ADULT, false)
                        )
                    }
                }
                StartFragment.PERSONALIZE_KIDS_PROMO -> {
                    intent.getParcelableExtra<UserProfile>(USER_PROFILE)?.let {
                        fragment = UserProfileFragment.newInstance(it)
                    }
                }
                // This is the only branch that needs no profile, so it replaces the fallback every
                // time it is chosen.
                StartFragment.PARENTAL_CONTROL -> {
                    fragment = ParentalControlFragment.newInstance(
                        mode = ParentalControlMode.PARENTAL_CONTROL_ALONE
                    )
                }
            }
            // Using the platform content container means the activity inflates no layout of its
            // own.
            transaction.replace(android.R.id.content, fragment)
            transaction.commit()
        }
    }

    companion object {

        /**
         * These keys are shared by createIntent and onCreate, so renaming one side only loses the
         * value on read.
         */
        private const val START_FRAGMENT = "start_fragment"
        private const val KIDS_IN_ADULT = "kids_in_adult_mode"
        private const val USER_PROFILE = "user_profile"
        /**
         * This is a fragment argument key, kept separate from the intent extra key for the same
         * flag.
         */
        private const val ARG_KIDS_IN_ADULT = "ARG_KIDS_IN_ADULT"

        /**
         * userProfile may be null; the enum is stored as a Serializable, which matches the
         * getSerializableExtra read in onCreate.
         */
        fun createIntent(
            context: Context,
            startFragment: StartFragment,
            kidsInAdultMode: Boolean,
            userProfile: UserProfile?
        ): Intent {
            return Intent(context, ProfileManagementActivity::class.java).apply {
                putExtra(START_FRAGMENT, startFragment)
                putExtra(KIDS_IN_ADULT, kidsInAdultMode)
                putExtra(USER_PROFILE, userProfile)
            }
        }
    }

    enum class StartFragment {
        PROFILE_MANAGEMENT,
        LOADING,
        PERSONALIZE_KIDS_PROMO,
        PARENTAL_CONTROL
    }
}

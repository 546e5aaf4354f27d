/*
 * Opens the profile screens from an intent that carries a start screen, a kids-in-adult flag and
 * an optional user profile. The companion's createIntent writes these extras and the get* helpers
 * read them back under the same keys, so a key renamed in one place must be renamed in all. On
 * first creation, onCreate records one more showing with whosWatchingService. It then builds the
 * profile management fragment as a fallback, swaps in another fragment when the start screen asks
 * for one and its inputs exist, and places the result in the content view.
 */
package com.raltemex.app.feature.profile.management.leanback

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.raltemex.app.config.WhosWatchingService
import com.raltemex.app.feature.profile.create.ProfileCreateMode
import com.raltemex.app.feature.profile.loading.leanback.LoadingProfileLeanbackFragment
import com.raltemex.app.feature.profile.management.ProfileManagementStartFragment
import com.raltemex.app.feature.profile.parental.leanback.ParentalControlLeanbackFragment
import com.raltemex.app.feature.profile.personalizekids.leanback.PersonalizeKidsLeanbackFragment as PersonalizeKidsPromoLeanbackFragment
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.base.BaseFragment
import com.raltemex.lib.database.userProfile.UserProfile
import dagger.android.AndroidInjection
import javax.inject.Inject

class ProfileManagementLeanbackActivity : BaseActivity() {

    @Inject
    lateinit var whosWatchingService: WhosWatchingService

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before whosWatchingService is read below; reading the lateinit
        // field earlier throws.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // When the activity is recreated, the fragment manager restores the fragment that was
        // already shown, so this block, and the show count, run only on a fresh launch.
        if (savedInstanceState == null) {
            whosWatchingService.incrementShowCount()
            // This fallback stays in place whenever a branch cannot build its fragment. For
            // example, LOADING with no user_profile extra still shows profile management.
            var fragment: BaseFragment = ProfileManagementLeanbackFragment.newInstance(getKidsInAdultMode(intent))
            when (getStartFragment(intent)) {
                ProfileManagementStartFragment.PROFILE_MANAGEMENT -> Unit // No-op
                ProfileManagementStartFragment.LOADING -> {
                    // The fragment is replaced only if the intent has a profile and create returns
                    // a fragment. Otherwise profile management is shown.
                    getUserProfile(intent)?.let { profile ->
                        LoadingProfileLeanbackFragment.create(
                            user = profile,
                            kidsInAdult = getKidsInAdultMode(intent)
                        )?.let { fragment = it }
                    }
                }
                ProfileManagementStartFragment.PERSONALIZE_KIDS_PROMO -> {
                    getUserProfile(intent)?.let { profile ->
                        PersonalizeKidsPromoLeanbackFragment.newInstance(profile)?.let {
                            fragment = it
                        }
                    }
                }
                ProfileManagementStartFragment.PARENTAL_CONTROL -> {
                    // This is the only branch that needs no profile, so it always replaces the
                    // fallback.
                    fragment = ParentalControlLeanbackFragment.Args.newInstance(
                        flow = ProfileCreateMode.PARENTAL_CONTROL_ALONE
                    )
                }
                // CREATE_PROFILE builds nothing here, so it shows the profile management fragment.
                ProfileManagementStartFragment.CREATE_PROFILE -> Unit // No-op.
            }
            // The fragment goes straight into android.R.id.content without a layout. It is not
            // added to the back stack, so Back does not undo this transaction.
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }

    companion object {

        /**
         * Keeps the same defaults as start, so omitted arguments open profile management in adult
         * mode with no profile.
         */
        fun createIntent(
            context: Context,
            startFragment: ProfileManagementStartFragment = ProfileManagementStartFragment.PROFILE_MANAGEMENT,
            kidsInAdultMode: Boolean = false,
            userProfile: UserProfile? = null
        ): Intent {
            val intent = Intent(context, ProfileManagementLeanbackActivity::class.java)
            intent.putExtra("start_fragment", startFragment)
            intent.putExtra("kids_in_adult_mode", kidsInAdultMode)
            intent.putExtra("user_profile", userProfile)
            return intent
        }

        fun getStartFragment(intent: Intent): ProfileManagementStartFragment {
            // The safe cast gives null when the extra is missing or has another type, and then the
            // default below applies.
            val fragment = intent.getSerializableExtra("start_fragment") as? ProfileManagementStartFragment
            // default
            return fragment ?: ProfileManagementStartFragment.PROFILE_MANAGEMENT
        }

        fun getKidsInAdultMode(intent: Intent): Boolean {
            // Returns false when the extra is absent.
            return intent.getBooleanExtra("kids_in_adult_mode", false)
        }

        fun getUserProfile(intent: Intent): UserProfile? {
            return intent.getParcelableExtra("user_profile")
        }

        fun start(
            context: Context,
            startFragment: ProfileManagementStartFragment = ProfileManagementStartFragment.PROFILE_MANAGEMENT,
            kidsInAdultMode: Boolean = false,
            userProfile: UserProfile? = null
        ) {
            context.startActivity(createIntent(context, startFragment, kidsInAdultMode, userProfile))
        }
    }
}

/*
 * Runs the profile management flow in one activity whose first fragment is chosen from Intent
 * extras. Callers build the Intent through createIntent or start, which write the start fragment,
 * the kids-in-adult flag and an optional profile. The companion getters read those extras back
 * with defaults. On a fresh launch onCreate increments the who's-watching show count, picks the
 * fragment and puts it in the content view. When the activity is recreated with saved state it
 * does neither, and the fragment manager restores the fragment already shown.
 */
package com.raltemex.app.feature.profile.management.mobile

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.app.config.WhosWatchingService
import com.raltemex.app.feature.profile.create.ProfileCreateMode
import com.raltemex.app.feature.profile.loading.mobile.LoadingProfileMobileFragment
import com.raltemex.app.feature.profile.management.ProfileManagementStartFragment
import com.raltemex.app.feature.profile.parental.mobile.ParentalControlFragment
import com.raltemex.app.feature.profile.personalizekids.mobile.PersonalizeKidsMobileFragment
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.database.userProfile.UserProfile
import dagger.android.AndroidInjection
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ProfileManagementMobileActivity : BaseActivity() {

    /**
     * The extra keys below are shared by createIntent and the getters, so a key must match on both
     * sides or the getter falls back to its default.
     */
    companion object {
        private const val START_FRAGMENT = "start_fragment"
        private const val KIDS_IN_ADULT_MODE = "kids_in_adult_mode"
        private const val USER_PROFILE = "user_profile"

        /**
         * Creates Intent to start [ProfileManagementMobileActivity].
         *
         * @param context used context.
         * @param startFragment fragment to be opened first.
         * @param isKidsInAdultMode whether Kids profile is selected and adult mode is required.
         * @param userProfile profile to be managed. Used only for [ProfileManagementStartFragment.LOADING]
         *        & [ProfileManagementStartFragment.PERSONALIZE_KIDS_PROMO].
         * @return created Intent.
         */
        fun createIntent(
            context: Context,
            startFragment: ProfileManagementStartFragment = ProfileManagementStartFragment.PROFILE_MANAGEMENT,
            isKidsInAdultMode: Boolean = false,
            userProfile: UserProfile? = null,
        ): Intent =
            Intent(context, ProfileManagementMobileActivity::class.java).apply {
                putExtra(START_FRAGMENT, startFragment)
                putExtra(KIDS_IN_ADULT_MODE, isKidsInAdultMode)
                putExtra(USER_PROFILE, userProfile)
            }

        fun isKidsInAdultMode(callerIntent: Intent): Boolean =
            callerIntent.getBooleanExtra(KIDS_IN_ADULT_MODE, false)

        /**
         * Falls back to PROFILE_MANAGEMENT when the extra is missing or holds another type, for
         * example when the Intent was not built by createIntent.
         */
        fun getStartFragment(callerIntent: Intent): ProfileManagementStartFragment =
            callerIntent.getSerializableExtra(START_FRAGMENT) as? ProfileManagementStartFragment
                ?: ProfileManagementStartFragment.PROFILE_MANAGEMENT

        /**
         * Returns null when no profile was passed; onCreate then falls back to the management
         * fragment for LOADING and PERSONALIZE_KIDS_PROMO.
         */
        fun getUserProfile(callerIntent: Intent): UserProfile? =
            callerIntent.getParcelableExtra(USER_PROFILE)

        /**
         * Starts [ProfileManagementMobileActivity].
         *
         * @param context used context.
         * @param startFragment fragment to be opened first.
         * @param isKidsInAdultMode whether Kids profile is selected and adult mode is required.
         * @param userProfile profile to be managed. Used only for [ProfileManagementStartFragment.LOADING]
         *        & [ProfileManagementStartFragment.PERSONALIZE_KIDS_PROMO].
         */
        fun start(
            context: Context,
            startFragment: ProfileManagementStartFragment = ProfileManagementStartFragment.PROFILE_MANAGEMENT,
            isKidsInAdultMode: Boolean = false,
            userProfile: UserProfile? = null,
        ) {
            context.startActivity(createIntent(context, startFragment, isKidsInAdultMode, userProfile))
        }
    }

    @Inject
    lateinit var whosWatchingService: WhosWatchingService

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that whosWatchingService is set before it is read below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Skipped when state is restored, so a rotation neither adds a second fragment nor counts
        // the screen twice.
        if (savedInstanceState == null) {

            whosWatchingService.incrementShowCount()

            val fragment = when (getStartFragment(intent)) {
                // Without a profile, LOADING shows the management fragment instead; createProfile
                // is then false because the start fragment is LOADING, not CREATE_PROFILE.
                ProfileManagementStartFragment.LOADING -> getUserProfile(intent)?.let {
                    LoadingProfileMobileFragment.newInstance(
                        it,
                        isKidsInAdultMode(intent)
                    )
                } ?: ProfileManagementMobileFragment.newInstance(
                    isKidsInAdult = isKidsInAdultMode(intent),
                    createProfile = getStartFragment(intent) == ProfileManagementStartFragment.CREATE_PROFILE
                )
                // The standalone parental control flow ignores both the kids-in-adult flag and the
                // profile.
                ProfileManagementStartFragment.PARENTAL_CONTROL -> {
                    ParentalControlFragment.newInstance(
                        flow = ProfileCreateMode.PARENTAL_CONTROL_ALONE
                    )
                }
                // Same fallback as LOADING: without a profile the management fragment opens with
                // createProfile false.
                ProfileManagementStartFragment.PERSONALIZE_KIDS_PROMO -> getUserProfile(intent)?.let {
                    PersonalizeKidsMobileFragment.newInstance(user = it)
                } ?: ProfileManagementMobileFragment.newInstance(
                    isKidsInAdult = isKidsInAdultMode(intent),
                    createProfile = getStartFragment(intent) == ProfileManagementStartFragment.CREATE_PROFILE
                )
                // Both values open the management fragment, and only CREATE_PROFILE sets
                // createProfile to true.
                ProfileManagementStartFragment.PROFILE_MANAGEMENT,
                ProfileManagementStartFragment.CREATE_PROFILE ->
                    ProfileManagementMobileFragment.newInstance(
                        isKidsInAdult = isKidsInAdultMode(intent),
                        createProfile = getStartFragment(intent) == ProfileManagementStartFragment.CREATE_PROFILE
                    )
            }

            // The fragment goes straight into android.R.id.content, so the activity needs no
            // layout of its own.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}

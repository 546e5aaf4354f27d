package com.raltemex.app.feature.profile.management.leanback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import com.raltemex.app.R
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.app.feature.profile.create.ProfileCreateMode
import com.raltemex.app.feature.profile.create.ProfileEditMode
import com.raltemex.app.feature.profile.create.leanback.CreateEditProfileLeanbackFragment
import com.raltemex.app.feature.profile.loading.leanback.LoadingProfileLeanbackFragment
import com.raltemex.app.feature.profile.management.ProfileManagementMode
import com.raltemex.app.feature.ui.widget.profile.AvatarView
import com.raltemex.app.feature.ui.widget.profile.NewProfilesGridView
import com.raltemex.app.feature.ui.widget.profile.ProfileAction
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.utils.OnSingleClickListener
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * TV "who's watching" screen. In SELECT mode a profile opens the profile loading screen, in MANAGE
 * mode it opens the profile editor. Screens opened from here share one back stack entry name, so
 * they can all return here at once.
 */
class ProfileManagementLeanbackFragment : ViewModelFragment<ProfileManagementLeanbackViewModel>(), ProfileManagementView {

    @Inject
    lateinit var navigationAnalytics: NavigationAnalytics

    private lateinit var profilesTitle: TextView
    private lateinit var profiles: NewProfilesGridView
    private lateinit var profilesManageButton: Button

    override val name = "ProfileManagement"

    override fun getViewModelClass() = ProfileManagementLeanbackViewModel::class.java

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile_management_leanback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profilesTitle = view.findViewById(R.id.profilesTitle)
        profiles = view.findViewById(R.id.profiles)
        profilesManageButton = view.findViewById(R.id.profilesManageButton)

        profilesManageButton.setOnClickListener {
            when (viewModel.getCurrentMode()) {
                ProfileManagementMode.SELECT -> viewModel.onManageClicked()
                ProfileManagementMode.MANAGE -> viewModel.onSelectClicked()
            }
        }
        profiles.setOnAddProfileClickListener(OnSingleClickListener {
            openOnTop(
                CreateEditProfileLeanbackFragment.newInstance(
                    clearMasterToken = viewModel.getCurrentMode() == ProfileManagementMode.SELECT,
                    flow = ProfileCreateMode.STANDARD_CREATE_EDIT
                )
            )
        })
        profiles.setOnAvatarClickListener(object : NewProfilesGridView.OnAvatarClickListener {
            override fun onAvatarClick(profile: UserProfile, avatar: AvatarView) {
                when (viewModel.getCurrentMode()) {
                    ProfileManagementMode.SELECT -> openOnTop(
                        LoadingProfileLeanbackFragment.create(user = profile, kidsInAdult = isKidsInAdultMode(arguments))
                    )
                    ProfileManagementMode.MANAGE -> openOnTop(
                        CreateEditProfileLeanbackFragment.newInstance(
                            mode = if (profile.isMaster) ProfileEditMode.MASTER else ProfileEditMode.EDIT,
                            profile = profile,
                            flow = ProfileCreateMode.STANDARD_CREATE_EDIT
                        )
                    )
                }
            }
        })
    }

    override fun showProfiles(result: ProfilesResult) {
        profiles.bindProfiles(result.items)
    }

    override fun showMode(mode: ProfileManagementMode) {
        when (mode) {
            ProfileManagementMode.SELECT -> {
                profilesTitle.setText(R.string.manage_profiles_whos_watching_new_title)
                profilesManageButton.setText(R.string.manage_profiles_button_not_capitalized)
                profiles.setAction(ProfileAction.NONE)
            }
            ProfileManagementMode.MANAGE -> {
                profilesTitle.setText(R.string.manage_profiles_title_not_capitalized)
                profilesManageButton.setText(R.string.btn_done)
                profiles.setAction(ProfileAction.EDIT)
            }
        }
    }

    private fun openOnTop(fragment: androidx.fragment.app.Fragment) {
        navigationAnalytics.trackDefault()
        parentFragmentManager.beginTransaction()
            .addToBackStack(PROFILE_MANAGEMENT_FRAGMENT_TRANSACTION)
            .replace(android.R.id.content, fragment)
            .commit()
    }

    companion object {

        private const val PROFILE_MANAGEMENT_FRAGMENT_TRANSACTION = "profile_management_fragment_transaction"
        private const val ARG_KIDS_IN_ADULT = "ARG_KIDS_IN_ADULT"

        fun newInstance(kidsInAdultMode: Boolean) = ProfileManagementLeanbackFragment().apply {
            arguments = bundleOf(ARG_KIDS_IN_ADULT to kidsInAdultMode)
        }

        fun isKidsInAdultMode(arguments: Bundle?) = arguments?.getBoolean(ARG_KIDS_IN_ADULT) ?: false
    }
}

/*
 * TV profile picker backed by a view model. The view model pushes the profile list through
 * showProfiles and the current mode through showMode. The manage and done buttons only ask the
 * view model to change mode. Avatar and add clicks read the current mode and open a screen through
 * openOnTop. The view binding exists only between onCreateView and onDestroyView; the show methods
 * quietly drop calls made outside that window.
 */
package com.raltemex.app.feature.profile.management.leanback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.raltemex.app.R
import com.raltemex.app.databinding.FragmentProfileManagementLeanbackBinding
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.app.feature.profile.create.ProfileCreateMode
import com.raltemex.app.feature.profile.create.ProfileEditMode
import com.raltemex.app.feature.profile.create.leanback.CreateEditProfileLeanbackFragment
import com.raltemex.app.feature.profile.loading.leanback.LoadingProfileLeanbackFragment
import com.raltemex.app.feature.profile.management.ProfileManagementMode
import com.raltemex.app.feature.profile.parental.leanback.ParentalControlLeanbackFragment
import com.raltemex.app.feature.ui.widget.profile.AvatarView
import com.raltemex.app.feature.ui.widget.profile.ProfileAction
import com.raltemex.app.feature.ui.widget.profile.ProfilesGridView
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.utils.OnSingleClickListener
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * TV "who's watching" screen. In SELECT mode a profile opens the profile loading screen, in MANAGE
 * mode it opens the profile editor, and parental control can be opened. Screens opened from here share one back stack entry name, so
 * they can all return here at once.
 */
class ProfileManagementLeanbackFragment : ViewModelFragment<ProfileManagementLeanbackViewModel>(), ProfileManagementView {

    /**
     * Logs a default navigation each time openOnTop opens a screen.
     */
    @Inject
    lateinit var navigationAnalytics: NavigationAnalytics

    /**
     * Non-null only while the view exists; it is cleared so the fragment, kept on the back stack
     * while replaced, does not hold its old views.
     */
    private var binding: FragmentProfileManagementLeanbackBinding? = null

    override val name = "ProfileManagement"

    override fun getViewModelClass() = ProfileManagementLeanbackViewModel::class.java

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentProfileManagementLeanbackBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Neither button changes the UI directly; the view model responds by calling showMode with
        // the new mode.
        binding.profilesManageProfilesButton.setOnClickListener { viewModel.onManageClicked() }
        binding.profilesManageDoneButton.setOnClickListener { viewModel.onSelectClicked() }
        binding.profilesParentalControlButton.setOnClickListener {
            openOnTop(ParentalControlLeanbackFragment.Args.newInstance(flow = ProfileCreateMode.PARENTAL_CONTROL_ALONE))
        }
        // clearMasterToken is true only when adding from SELECT mode; in MANAGE mode the same
        // button passes false.
        binding.profiles.setOnAddProfileClickListener(OnSingleClickListener {
            openOnTop(
                CreateEditProfileLeanbackFragment.newInstance(
                    clearMasterToken = viewModel.getCurrentMode() == ProfileManagementMode.SELECT,
                    flow = ProfileCreateMode.STANDARD_CREATE_EDIT
                )
            )
        })
        binding.profiles.setOnAvatarClickListener(object : ProfilesGridView.OnAvatarClickListener {
            override fun onAvatarClick(profile: UserProfile, wrapper: AvatarView) {
                // The mode is read at click time, so a click follows whichever mode the view model
                // holds then.
                when (viewModel.getCurrentMode()) {
                    // The kids-in-adult flag is passed on from this fragment's own arguments.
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

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showProfiles(result: ProfilesResult) {
        binding?.profiles?.setData(result)
    }

    override fun showMode(mode: ProfileManagementMode) {
        val binding = binding ?: return
        // SELECT shows only the manage button and no edit action on avatars. MANAGE swaps in the
        // done and parental control buttons and puts avatars into EDIT action.
        when (mode) {
            ProfileManagementMode.SELECT -> {
                binding.profilesTitle.setText(R.string.manage_profiles_whos_watching_new_title)
                binding.profilesManageProfilesButton.setVisible()
                binding.profilesManageDoneButton.setGone()
                binding.profilesParentalControlButton.setGone()
                binding.profiles.setAction(ProfileAction.NONE)
            }
            ProfileManagementMode.MANAGE -> {
                binding.profilesTitle.setText(R.string.manage_profiles_title_not_capitalized)
                binding.profilesManageProfilesButton.setGone()
                binding.profilesManageDoneButton.setVisible()
                binding.profilesParentalControlButton.setVisible()
                binding.profiles.setAction(ProfileAction.EDIT)
            }
        }
    }

    /**
     * Replaces whatever sits in android.R.id.content of the parent manager. Because the replace is
     * added to the back stack, a back press restores this fragment with a new view.
     */
    private fun openOnTop(fragment: androidx.fragment.app.Fragment) {
        navigationAnalytics.trackDefault()
        parentFragmentManager.beginTransaction()
            .addToBackStack(PROFILE_MANAGEMENT_FRAGMENT_TRANSACTION)
            .replace(android.R.id.content, fragment)
            .commit()
    }

    companion object {

        /**
         * Back stack entry name shared by every screen opened from here.
         */
        private const val PROFILE_MANAGEMENT_FRAGMENT_TRANSACTION = "profile_management_fragment_transaction"
        private const val ARG_KIDS_IN_ADULT = "ARG_KIDS_IN_ADULT"

        fun newInstance(kidsInAdultMode: Boolean) = ProfileManagementLeanbackFragment().apply {
            arguments = bundleOf(ARG_KIDS_IN_ADULT to kidsInAdultMode)
        }

        /**
         * Null arguments or a missing key both give false; for example, newInstance(true) makes
         * this return true.
         */
        fun isKidsInAdultMode(arguments: Bundle?) = arguments?.getBoolean(ARG_KIDS_IN_ADULT) ?: false
    }
}

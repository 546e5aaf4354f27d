/*
 * Shows the user's profiles as a grid and switches between picking a profile to watch and managing
 * profiles, keyed on the view model's mode. The view model drives the screen through the
 * ProfileManagementView callbacks: showProfiles fills the grid, showMode changes the title, Done
 * button and tile action, and render passes state to the settings list. Taps on the close image,
 * the back button, the Done button and the tiles all branch on the current mode. Every onward
 * screen replaces android.R.id.content inside a back-stack transaction under one shared name, so
 * back returns here.
 */
package com.raltemex.app.feature.profile.management.mobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import com.raltemex.app.R
import com.raltemex.app.data.UiConfigService
import com.raltemex.app.databinding.FragmentProfileManagementMobileBinding
import com.raltemex.app.feature.profile.create.ProfileCreateMode
import com.raltemex.app.feature.profile.create.ProfileEditMode
import com.raltemex.app.feature.profile.create.mobile.ProfileCreateEditFragment
import com.raltemex.app.feature.profile.loading.mobile.LoadingProfileMobileFragment
import com.raltemex.app.feature.profile.management.ProfileManagementMode
import com.raltemex.app.feature.profile.parental.mobile.ParentalControlFragment.ParentalControlFragmentArgs
import com.raltemex.app.feature.profile.password.ProfileSettingsPasswordActivity
import com.raltemex.app.feature.profile.personalizekids.mobile.PersonalizeKidsMobileFragment
import com.raltemex.app.feature.ui.widget.profile.AvatarView
import com.raltemex.app.feature.ui.widget.profile.NewProfilesGridView
import com.raltemex.app.feature.ui.widget.profile.ProfileAction
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.dialog.DialogBuilder
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.OnSingleClickListener
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The view model is assumed to also be a ProfileManagementViewModel, because onCreateView casts it
 * to that type when building the settings controller.
 */
class ProfileManagementMobileFragment : ViewModelFragment<ProfileManagementMobileViewModel>(), ProfileManagementView {

    @Inject
    lateinit var baseDialogBuilderFactory: DialogBuilder.BuilderFactory

    @Inject
    lateinit var uiConfigService: UiConfigService

    /**
     * Stays null when onCreateView runs without an attached activity; onViewCreated and render
     * then skip their settings work.
     */
    private var settingsController: SettingsController? = null

    /**
     * Assigned in onCreateView and read by every later view callback, so those callbacks must run
     * after view creation.
     */
    var binding: FragmentProfileManagementMobileBinding by fragmentViewBinding()

    override fun getViewModelClass(): Class<ProfileManagementMobileViewModel> = ProfileManagementMobileViewModel::class.java

    /**
     * The reported screen name follows the mode at the moment it is read, so it changes after
     * enterManageMode or returnToSelectMode.
     */
    override val name get() = when (viewModel.mode) {
        ProfileManagementMode.SELECT -> SCREEN_WHOS_WATCHING
        ProfileManagementMode.MANAGE -> SCREEN_MANAGE_PROFILES
    }

    /**
     * Shows a sign-out confirmation; only the positive button acts, and if the view model is
     * missing by then the tap is just logged.
     */
    override fun onSignIn() {
        val activity = activity ?: return
        val dialog = baseDialogBuilderFactory.create(activity, "SignOutDialog")
            .setMessageRes(R.string.sign_out_dialog_message)
            .setPositiveTextRes(R.string.sign_out)
            .setPositiveListener { _, _ ->
                viewModel?.signOutAndFinish() ?: LOG.error("viewModel is null")
            }
            .setNegativeTextRes(R.string.btn_cancel)
            .build()
        dialog.show()
    }

    /**
     * Opens the parental control screen, asking it to clear the master token only while in SELECT
     * mode.
     */
    override fun onBack() {
        parentFragmentManager.beginTransaction()
            .replace(android.R.id.content, ParentalControlFragmentArgs.newInstance(
                clearMasterToken = viewModel.mode == ProfileManagementMode.SELECT
            ))
            .addToBackStack(PROFILE_MANAGEMENT_FRAGMENT_TRANSACTION)
            .commit()
    }

    override fun showProfiles(data: List<UserProfile>) {
        // With no profiles left, the mode is reset to SELECT before the hosting activity closes,
        // so nothing is left in MANAGE mode.
        if (data.isEmpty()) {
            viewModel.returnToSelectMode()
            activity?.finish()
        } else {
            binding.profiles.bindProfiles(data)
        }
    }

    /**
     * SELECT hides Done and makes tiles plain (ProfileAction.NONE), while MANAGE shows Done and
     * switches tiles to EDIT, which the avatar click handler mirrors by editing instead of
     * opening.
     */
    override fun showMode(mode: ProfileManagementMode) {
        when (mode) {
            ProfileManagementMode.SELECT -> {
                binding.profilesManageDoneButton.setGone()
                binding.profilesTitle.setText(R.string.manage_profiles_whos_watching_new_title)
                binding.profiles.setAction(ProfileAction.NONE)
            }
            ProfileManagementMode.MANAGE -> {
                binding.profilesManageDoneButton.setVisible()
                binding.profilesTitle.setText(R.string.manage_profiles_title_not_capitalized)
                binding.profiles.setAction(ProfileAction.EDIT)
            }
        }
    }

    /**
     * The password screen's result arrives in onActivityResult under PASSWORD_SETTINGS; without a
     * context nothing is launched.
     */
    override fun onMenuClicked() {
        context?.let { startActivityForResult(ProfileSettingsPasswordActivity.createIntent(it), PASSWORD_SETTINGS) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            PASSWORD_SETTINGS -> {
                // Only a confirmed password unlocks MANAGE mode; a cancel or other result leaves
                // the mode as it is and only logs.
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.enterManageMode()
                } else {
                    LOG.error("Password settings incorrect")
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected builder factory and UI config
        // service are set before any later lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true /** enabled by default */) {
                override fun handleOnBackPressed() {
                    when (viewModel.mode) {
                        ProfileManagementMode.SELECT -> {
                            // Turning the callback off before forwarding lets the dispatcher pass
                            // the press on to the next handler or the activity default instead of
                            // calling this callback again; it is not turned back on, so later
                            // presses also bypass it.
                            isEnabled = false
                            activity?.onBackPressed()
                        }
                        ProfileManagementMode.MANAGE -> {
                            // In MANAGE mode back just leaves manage mode and keeps the screen
                            // open.
                            viewModel.returnToSelectMode()
                        }
                    }
                }
            })

        // When the arguments ask for it, the create-profile screen is opened at once on top of
        // this one.
        if (isCreateProfileRequested(arguments)) {
            parentFragmentManager.beginTransaction()
                .addToBackStack(PROFILE_MANAGEMENT_FRAGMENT_TRANSACTION)
                .replace(
                    android.R.id.content,
                    ProfileCreateEditFragment.newInstance(
                        clearMasterToken = viewModel.mode == ProfileManagementMode.SELECT,
                        flow = ProfileCreateMode.STANDARD_CREATE_EDIT
                    )
                )
                .commit()
            // The flag is removed because fragment arguments survive recreation; left in place,
            // the create screen would open again on each recreation.
            arguments?.remove(ARG_CREATE_PROFILE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileManagementMobileBinding.inflate(inflater, container, false)

        // The controller wraps the activity and view model and is rebuilt each time the view is
        // created.
        activity?.let {
            settingsController = SettingsController(it, viewModel as ProfileManagementViewModel)
        }

        binding.profilesManageDoneButton.setOnSingleClickListener {
            logAction(PROFILE_ACTION_DONE_BUTTON)
            viewModel.returnToSelectMode()
        }

        // The close image finishes the activity in SELECT mode (logging the exit first) but in
        // MANAGE mode only returns to SELECT, the same split as the back callback.
        binding.profilesCloseImage.setOnSingleClickListener {
            when (viewModel.mode) {
                ProfileManagementMode.SELECT -> {
                    logScreenExit(true)
                    activity?.finish()
                }
                ProfileManagementMode.MANAGE -> viewModel.returnToSelectMode()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hooks the controller from onCreateView to the list; render then feeds it each new state.
        settingsController?.run { binding.recyclerView.setController(this) }

        // The logo is loaded only when the current UI config has a logo URL; otherwise the view
        // keeps whatever the layout sets.
        uiConfigService.getCurrentUiConfig().uiConfig?.logoUrl?.let {
            ImageLoadTask.load(
                this,
                binding.showmaxLogo,
                ImageRequest.Builder().link(it).build()
            )
        }

        // Adding a profile opens the same create screen as the create-profile argument, clearing
        // the master token only in SELECT mode.
        binding.profiles.setOnAddProfileClickListener(OnSingleClickListener {
            logAction(PROFILE_ACTION_ADD_PROFILE_BUTTON)
            parentFragmentManager.beginTransaction()
                .addToBackStack(PROFILE_MANAGEMENT_FRAGMENT_TRANSACTION)
                .replace(
                    android.R.id.content,
                    ProfileCreateEditFragment.newInstance(
                        clearMasterToken = viewModel.mode == ProfileManagementMode.SELECT,
                        flow = ProfileCreateMode.STANDARD_CREATE_EDIT
                    )
                )
                .commit()
        })

        binding.profiles.setOnAvatarClickListener(object : NewProfilesGridView.OnAvatarClickListener {
            override fun onAvatarClick(item: UserProfile, avatar: AvatarView) {

                fun showProfilePreparingToOpen() {
                    // The transition name must match the one given to addSharedElement below so
                    // the avatar can animate into the next screen.
                    ViewCompat.setTransitionName(avatar, getString(R.string.avatar_shared_element))
                    logAction(PROFILE_ACTION_SELECT_PROFILE)
                    // Premade profiles go to kids personalisation without a shared element, while
                    // others go to the loading screen with the avatar transition.
                    if (item.isPremade) {
                        // Premade profiles open the kids personalisation screen
                        parentFragmentManager.beginTransaction()
                            .addToBackStack(PROFILE_MANAGEMENT_FRAGMENT_TRANSACTION)
                            .replace(android.R.id.content, PersonalizeKidsMobileFragment.newInstance(item))
                            .commit()
                    } else {
                        parentFragmentManager.beginTransaction()
                            .addToBackStack(PROFILE_MANAGEMENT_FRAGMENT_TRANSACTION)
                            .setReorderingAllowed(true)
                            .replace(
                                android.R.id.content,
                                LoadingProfileMobileFragment.newInstance(
                                    user = item,
                                    isKidsInAdult = isKidsInAdult(arguments),
                                    isElementTransition = true
                                )
                            )
                            .addSharedElement(avatar, getString(R.string.avatar_shared_element))
                            .commit()
                    }
                }

                fun editProfile() {
                    // The master profile is edited in MASTER mode and every other profile in EDIT
                    // mode; the master token is never cleared here.
                    val profileMode = if (item.isMaster) ProfileEditMode.MASTER else ProfileEditMode.EDIT
                    logAction(PROFILE_ACTION_EDIT_PROFILE)
                    ViewCompat.setTransitionName(avatar, getString(R.string.avatar_shared_element))
                    parentFragmentManager.beginTransaction()
                        .addToBackStack(PROFILE_MANAGEMENT_FRAGMENT_TRANSACTION)
                        .replace(
                            android.R.id.content,
                            ProfileCreateEditFragment.newInstance(
                                mode = profileMode,
                                profile = item,
                                clearMasterToken = false,
                                flow = ProfileCreateMode.STANDARD_CREATE_EDIT
                            )
                        )
                        .commit()
                }

                // Mode is read at click time, so the same tile opens a profile in SELECT mode and
                // edits it in MANAGE mode.
                when (viewModel.mode) {
                    ProfileManagementMode.SELECT -> showProfilePreparingToOpen()
                    ProfileManagementMode.MANAGE -> editProfile()
                }
            }
        })
    }

    /**
     * Before onCreateView builds the controller, or without an activity, state is dropped rather
     * than queued.
     */
    override fun render(state: ProfileManagementMobileContract.State) {
        settingsController?.setData(state)
    }

    companion object {
        private const val ARG_KIDS_IN_ADULT = "ARG_KIDS_IN_ADULT"
        private const val ARG_CREATE_PROFILE = "ARG_CREATE_PROFILE"
        /**
         * Request code for the password screen, matched only in onActivityResult.
         */
        private const val PASSWORD_SETTINGS = 12121
        /**
         * One back-stack name shared by every transaction this screen starts, so they can be found
         * or popped together.
         */
        private const val PROFILE_MANAGEMENT_FRAGMENT_TRANSACTION = "profile_management_fragment_transaction"

        private const val SCREEN_WHOS_WATCHING = "WhosWatching"
        private const val SCREEN_MANAGE_PROFILES = "ManageProfiles"
        private const val PROFILE_ACTION_DONE_BUTTON = "DoneButton"
        private const val PROFILE_ACTION_ADD_PROFILE_BUTTON = "AddProfileButton"
        private const val PROFILE_ACTION_SELECT_PROFILE = "SelectProfile"
        private const val PROFILE_ACTION_EDIT_PROFILE = "EditProfile"

        private val LOG = AppLogger("ProfileManagementMobileFragment")

        /**
         * Both flags are stored in the arguments; the create flag is read and cleared in onCreate,
         * the kids flag is read when a profile is opened.
         */
        fun newInstance(
            isKidsInAdult: Boolean,
            createProfile: Boolean
        ) = ProfileManagementMobileFragment().apply {
            arguments = bundleOf(
                ARG_KIDS_IN_ADULT to isKidsInAdult,
                ARG_CREATE_PROFILE to createProfile
            )
        }

        /**
         * A null bundle or a missing key both yield false, e.g. an instance created without
         * newInstance.
         */
        fun isKidsInAdult(arguments: Bundle?) = arguments?.getBoolean(ARG_KIDS_IN_ADULT) ?: false

        fun isCreateProfileRequested(arguments: Bundle?) = arguments?.getBoolean(ARG_CREATE_PROFILE) ?: false
    }
}

/*
 * Shows a leanback confirmation screen for deleting the profile passed in its arguments, with keep
 * and confirm buttons. Confirm asks DeleteProfileViewModel to delete, and the view model reports
 * progress back through showState. Empty locks the screen behind a progress overlay, Error shows a
 * dialog and unlocks it, and Content pops the back stack through the named profile-management
 * transaction. Loading just unlocks. Dependencies are injected in onAttach, and the views are
 * bound in onCreateView.
 */
package com.raltemex.app.feature.profile.delete.leanback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.transition.TransitionInflater
import com.raltemex.app.R
import com.raltemex.app.feature.feedback.ErrorUiHandler
import com.raltemex.app.feature.profile.ProfileState
import com.raltemex.app.feature.ui.widget.ProgressIndicatorOverlay
import com.raltemex.app.feature.ui.widget.profile.AvatarView
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.utils.disableEachVisibleChildView
import com.raltemex.lib.utils.enableEachVisibleChildView
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Fragment responsible for managing 'Delete Profile' feature.
 */

class DeleteProfileFragment :
    ViewModelFragment<DeleteProfileViewModel>(),
    DeleteProfileLeanbackView {

    /**
     * Injected in onAttach and used only to show the delete-failure dialog.
     */
    @Inject
    lateinit var errorUiHandler: ErrorUiHandler

    private lateinit var btnConfirmDelete: Button
    private lateinit var btnDeclineDelete: Button
    private lateinit var avatarDelete: AvatarView
    private lateinit var textDeleteProfileTitle: TextView
    private lateinit var layoutProgressIndicator: ProgressIndicatorOverlay

    override val name = "DeleteProfile"
    override fun getViewModelClass(): Class<DeleteProfileViewModel> = DeleteProfileViewModel::class.java

    companion object {
        /**
         * The same key is written by newInstance and read by getUser, which DeleteProfileViewModel
         * also calls on its arguments bundle.
         */
        private const val ARG_USER = "ARG_USER"

        fun newInstance(user: UserProfile): DeleteProfileFragment {
            val deleteProfileFragment = DeleteProfileFragment()
            deleteProfileFragment.arguments = bundleOf(ARG_USER to user)
            return deleteProfileFragment
        }

        /**
         * Gives null when the bundle is null or holds no profile under ARG_USER.
         */
        fun getUser(bundle: Bundle?): UserProfile? = bundle?.getParcelable(ARG_USER)
    }

    /**
     * Undoes the Empty lock: it re-enables the visible children, hides the overlay and makes
     * confirm clickable again.
     */
    private fun resetLoadingState() {
        view?.let { it.enableEachVisibleChildView() }
        layoutProgressIndicator.setGone()
        btnConfirmDelete.isClickable = true
    }

    override fun showState(state: ProfileState) {
        when(state) {
            ProfileState.Loading -> resetLoadingState()
            is ProfileState.Error -> {
                // With no activity, or one that is finishing, no dialog is shown and this branch
                // returns before resetLoadingState, so the screen stays as it was.
                val context = activity ?: return
                if (context.isFinishing) return
                // The dismiss callback sets the view model's stored state back to Loading, so a
                // later view attach replays Loading rather than showing this error again.
                errorUiHandler.showErrorDialog(context, state.throwable) {
                    viewModel.resetState()
                }
                resetLoadingState()
            }
            ProfileState.Empty -> {
                view?.let {
                    // Empty is set just before the repository delete call, so the screen is locked
                    // and confirm is made unclickable to stop a second delete while one is
                    // running.
                    it.disableEachVisibleChildView(
                        R.id.btnConfirmDelete
                    )
                }
                layoutProgressIndicator.setVisible()
                btnConfirmDelete.isClickable = false
            }
            ProfileState.Content -> {
                resetLoadingState()
                // Pops inclusively up to the transaction named
                // profile_management_fragment_transaction, closing this screen and the screens
                // stacked with that transaction.
                parentFragmentManager.popBackStack(
                    "profile_management_fragment_transaction",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so errorUiHandler is set before any later
        // lifecycle callback can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The same loading transition is used for both the shared-element enter and return.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.loading)
        sharedElementReturnTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.loading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_delete_profile_leanback, container, false)
        btnConfirmDelete = view.findViewById(R.id.btnConfirmDelete)
        btnDeclineDelete = view.findViewById(R.id.btnDeclineDelete)
        avatarDelete = view.findViewById(R.id.avatarDelete)
        textDeleteProfileTitle = view.findViewById(R.id.textDeleteProfileTitle)
        layoutProgressIndicator = view.findViewById(R.id.layoutProgressIndicator)
        // Keep pops only this fragment and leaves the profile untouched.
        btnDeclineDelete.setOnSingleClickListener {
            logAction("KeepButton")
            parentFragmentManager.popBackStack()
        }
        btnConfirmDelete.setOnSingleClickListener({
            logAction("YesButton")
            viewModel.deleteProfile()
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no profile in the arguments, the avatar and title keep their layout defaults.
        val user = getUser(arguments)

        if (user != null) {
            avatarDelete.bindProfile(user)
            textDeleteProfileTitle.text = getString(R.string.delete_profile_title, user.firstNameOrDefault)
        }
        // Initial focus goes to the keep button, so pressing select without moving focus does not
        // delete.
        btnDeclineDelete.requestFocus()
    }
}

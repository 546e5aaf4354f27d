/*
 * Shows a confirmation screen for deleting a user profile, with the profile's avatar and first
 * name, and turns DeleteProfileViewModel states into UI changes. newInstance stores the profile in
 * the fragment arguments; the view model reads a profile from the arguments it receives, through
 * the same helper, to get the id it deletes. Tapping confirm calls viewModel.deleteProfile, which
 * pushes states back through renderState: Empty shows the progress overlay and blocks input,
 * Content pops the back stack past the profile management transaction, and Error shows a dialog.
 * Closing or declining just pops this fragment.
 */
package com.raltemex.app.feature.profile.delete.mobile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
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

class DeleteProfileFragment : ViewModelFragment<DeleteProfileViewModel>(), DeleteProfileView {

    override val name: String
        get() = "DeleteProfile"

    override fun getViewModelClass(): Class<DeleteProfileViewModel> = DeleteProfileViewModel::class.java

    @Inject
    lateinit var errorUiHandler: ErrorUiHandler

    /**
     * Set in onCreateView; renderState and resetLoadingState read confirmButton and
     * progressOverlay, so calling either before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var confirmButton: Button
    private lateinit var declineButton: Button
    private lateinit var avatarView: AvatarView
    private lateinit var titleView: TextView
    private lateinit var progressOverlay: ProgressIndicatorOverlay

    /**
     * Undoes what Empty does: re-enables visible children, hides the overlay and makes confirm
     * clickable again; used for Loading, Content and a shown Error.
     */
    fun resetLoadingState() {
        view?.enableEachVisibleChildView()
        progressOverlay.setGone()
        confirmButton.isClickable = true
    }

    override fun renderState(loadState: ProfileState) {
        when (loadState) {
            ProfileState.Loading -> resetLoadingState()
            ProfileState.Empty -> {
                view?.disableEachVisibleChildView(R.id.btnConfirmDelete)
                progressOverlay.setVisible()
                // Confirm stays non-clickable while the delete runs, so repeated taps cannot start
                // another deleteProfile call.
                confirmButton.isClickable = false
            }
            ProfileState.Content -> {
                resetLoadingState()
                // POP_BACK_STACK_INCLUSIVE removes the entry added under this name and every entry
                // above it, not just this fragment.
                parentFragmentManager.popBackStack(
                    "profile_management_fragment_transaction",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            is ProfileState.Error -> {
                val activity = activity
                // The dialog needs a live activity; if the fragment is detached or the activity is
                // finishing, no dialog is shown and the blocked input is left as it is.
                if (activity != null && activity.isFinishing.not()) {
                    // The callback sets the view model state back to Loading without rendering it,
                    // so the next attach renders Loading.
                    errorUiHandler.showErrorDialog(
                        activity,
                        loadState.throwable,
                        onUnsubscribeAction = { viewModel.resetState() }
                    )
                    resetLoadingState()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so errorUiHandler is set before any later lifecycle
        // step can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        val layout = inflater.inflate(R.layout.fragment_delete_profile_mobile, container, false)

        confirmButton = layout.findViewById(R.id.btnConfirmDelete)
        declineButton = layout.findViewById(R.id.btnDeclineDelete)
        avatarView = layout.findViewById(R.id.avatarDelete)
        titleView = layout.findViewById(R.id.textDeleteProfileTitle)
        progressOverlay = layout.findViewById(R.id.layoutProgressIndicator)

        val deleteCloseButton = layout.findViewById<ImageView>(R.id.deleteClose)
        deleteCloseButton.setOnSingleClickListener {
            logScreenExit(true)
            // A plain pop removes only the top entry, unlike the named inclusive pop done after a
            // successful delete.
            parentFragmentManager.popBackStack()
        }

        declineButton.setOnSingleClickListener {
            logAction("KeepButton")
            parentFragmentManager.popBackStack()
        }

        confirmButton.setOnSingleClickListener {
            logAction("YesButton")
            viewModel.deleteProfile()
        }
        return layout
    }

    companion object {

        private const val ARG_USER = "ARG_USER"

        /**
         * Writes the profile under ARG_USER; profileFromArguments reads the same key, so the
         * fragment and the view model share one place for it.
         */
        fun newInstance(user: UserProfile) =
            DeleteProfileFragment().apply {
                arguments = bundleOf(
                    ARG_USER to user
                )
            }

        /**
         * Returns null when the bundle is null or holds no profile under ARG_USER.
         */
        fun profileFromArguments(arguments: Bundle?) =
            arguments?.getParcelable<UserProfile?>(ARG_USER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a profile the avatar and title keep their layout defaults.
        profileFromArguments(arguments)?.apply {
            avatarView.bindProfile(this)
            titleView.text = getString(
                R.string.delete_profile_title,
                firstNameOrDefault
            )
        }

        // Focus starts on the keep option rather than on confirm.
        declineButton.requestFocus()
    }
}

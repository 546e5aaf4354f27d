/*
 * Shows a TV-style screen where the user picks an age restriction on a tick seek bar and enters a
 * PIN, and sends each input to ParentalControlViewModel. The view model calls back through the
 * ParentalLeanbackView methods this class implements to update the screen. Views are looked up in
 * onCreateView and listeners are attached in onViewCreated. When the view model reports loaded
 * content, the flow stored in the fragment arguments decides where navigation goes next. The
 * companion object writes that arguments bundle and reads it back with defaults.
 */
package com.raltemex.app.feature.profile.parental.leanback

import com.raltemex.app.feature.profile.parental.leanback.ParentalLeanbackView as ParentalControlView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import com.raltemex.app.R
import com.raltemex.app.feature.feedback.ErrorUiHandler
import com.raltemex.app.feature.profile.ProfileState
import com.raltemex.app.feature.profile.create.ProfileCreateMode
import com.raltemex.app.feature.profile.loading.leanback.LoadingProfileLeanbackFragment
import com.raltemex.app.feature.profile.parental.AgeRating
import com.raltemex.app.feature.ui.widget.ProgressIndicatorOverlay
import com.raltemex.app.feature.ui.widget.parental.PinEntryView
import com.raltemex.app.feature.ui.widget.tickseekbar.TickSeekBar
import com.raltemex.app.feature.ui.widget.tickseekbar.TickSeekBarListener
import com.raltemex.app.feature.ui.widget.tickseekbar.TickState
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.utils.activity
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ParentalControlLeanbackFragment : ViewModelFragment<ParentalControlViewModel>(), ParentalControlView {

    /**
     * These are assigned only in onCreateView, so reading any of them before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var parentalConfirmBtn: Button
    lateinit var parentalSeekBar: TickSeekBar
    lateinit var parentalPinEntryView: PinEntryView
    lateinit var layoutProgressIndicator: ProgressIndicatorOverlay
    lateinit var parentalPinPromptView: TextView
    lateinit var parentalSummaryView: TextView

    @Inject lateinit var errorUiHandler: ErrorUiHandler

    override fun getViewModelClass() = ParentalControlViewModel::class.java

    override val name = "ParentalControl"

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so errorUiHandler is set before any later
        // lifecycle step or callback can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_parental_control_leanback, container, false)

        parentalConfirmBtn = view.findViewById(R.id.parentalConfirmBtn)
        parentalSeekBar = view.findViewById(R.id.parentalSeekBar)
        parentalPinEntryView = view.findViewById(R.id.parentalPinEntryView)
        layoutProgressIndicator = view.findViewById(R.id.layoutProgressIndicator)
        parentalPinPromptView = view.findViewById(R.id.parentalPinPromptView)
        parentalSummaryView = view.findViewById(R.id.parentalSummaryView)

        // Each confirm press is logged as "Submit" before the view model handles it.
        parentalConfirmBtn.setOnSingleClickListener {
            logAction("Submit")
            viewModel.onPrimaryButtonClick()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Start and stop of seeking are ignored. Only a tick selection changes the chosen rating.
        parentalSeekBar.setOnSeekChangeListener(object : TickSeekBarListener {
            override fun onSeekStart(bar: TickSeekBar) {}
            override fun onSeekStop(bar: TickSeekBar) {}
            override fun onTickSelected(tickState: TickState?) {
                if (tickState?.selected == true) {
                    // The tick index is used as an index into AgeRating.values(), so tick order must
                    // match the enum's declaration order, and a value outside that range throws.
                    // Only selected ticks are forwarded. Null or deselected states are ignored.
                    viewModel.onAgeRestrictionSelected(AgeRating.values()[tickState.index])
                }
            }
        })

        parentalPinEntryView.onPinEnteredListener = object : PinEntryView.OnPinEnteredListener {
            // Each entered PIN is passed on unchanged. Clearing sends null, so the view model can
            // tell "no PIN" apart from any entered value.
            override fun onPinEntered(pin: String): Boolean {
                viewModel.onPinChanged(pin)
                return true
            }
        }

        parentalPinEntryView.onPinClearedListener = object : PinEntryView.OnPinClearedListener {
            override fun onPinCleared() {
                viewModel.onPinChanged(null)
            }
        }

        // Focus starts on the seek bar, so remote D-pad input first moves between ratings.
        parentalSeekBar.requestFocus()
    }

    override fun setEnabled(enabled: Boolean) {
        parentalPinEntryView.isEnabled = enabled
        parentalPinPromptView.isEnabled = enabled
    }

    override fun showErrorMessage(message: String?) {
        parentalPinEntryView.setCurrentPin(message)
    }

    override fun showProfile(loadState: ProfileState) {
        when (loadState) {
            ProfileState.Loading -> {
                layoutProgressIndicator.setGone()
            }
            ProfileState.Empty -> {
                layoutProgressIndicator.setVisible()
            }
            is ProfileState.Error -> {
                val currentActivity = activity
                // With no activity, or one already finishing, this returns without showing a
                // dialog and without touching the progress indicator.
                if (currentActivity == null || currentActivity.isFinishing) return
                // Dismissing the dialog resets the view model's load state, so the error is not
                // shown again.
                errorUiHandler.showErrorDialog(currentActivity, loadState.throwable) { viewModel.resetLoadState() }
                layoutProgressIndicator.setGone()
            }
            ProfileState.Content -> {
                // getFlow falls back to STANDARD_CREATE_EDIT when the arguments carry no flow, so
                // a plain newInstance() pops back to profile management.
                when (getFlow(arguments)) {
                    ProfileCreateMode.STANDARD_CREATE_EDIT -> {
                        // Return to profile management
                        parentFragmentManager.popBackStack("profile_management_fragment_transaction", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                    ProfileCreateMode.FIRST_PREMADE_EDIT -> {
                        // If the arguments hold no profile, nothing happens and the screen stays
                        // open.
                        getProfile(arguments)?.let {
                            val transaction = parentFragmentManager.beginTransaction()
                            // The loading screen replaces the whole activity content, and the
                            // back-stack entry lets Back return to this screen.
                            transaction.addToBackStack(null)
                            transaction.replace(android.R.id.content, LoadingProfileLeanbackFragment.create(it))
                            transaction.commit()
                        }
                    }
                    ProfileCreateMode.PARENTAL_CONTROL_ALONE -> {
                        // Standalone parental control screen -> close the screen.
                        context?.activity()?.finish()
                    }
                }
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        parentalConfirmBtn.isEnabled = isLoading
    }

    override fun showAgeLimit(state: AgeRating) {
        // AGE_OFF gets the fixed "disabled" summary. Any other rating puts its own label into the
        // "enabled" template, so AGE_13 formats parental_control_summary_age_13 into
        // parental_control_fragment_summary_enabled.
        val text = if (state == AgeRating.AGE_OFF) {
            resources.getString(R.string.parental_control_fragment_summary_disabled)
        } else {
            val ageRes = when (state) {
                AgeRating.AGE_OFF -> R.string.parental_control_summary_age_off
                AgeRating.AGE_7 -> R.string.parental_control_summary_age_7
                AgeRating.AGE_13 -> R.string.parental_control_summary_age_13
                AgeRating.AGE_16 -> R.string.parental_control_summary_age_16
            }
            val ageText = resources.getString(ageRes)
            resources.getString(R.string.parental_control_fragment_summary_enabled, ageText)
        }
        // The summary is parsed as HTML, so markup in the string resources is shown as formatting
        // rather than as literal tags.
        parentalSummaryView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun setAgeLimit(state: AgeRating) {
        // This is the reverse of the mapping in onTickSelected. A rating becomes its ordinal, that
        // ordinal becomes the tick index, and AgeRating.values()[index] gives back the same
        // rating.
        parentalSeekBar.setProgress(state.ordinal)
    }

    companion object Args {

        private const val ARG_CLEAR_MASTER_TOKEN = "ARG_CLEAR_MASTER_TOKEN"
        private const val ARG_FLOW = "ARG_FLOW"
        private const val ARG_USER = "ARG_USER"

        /**
         * All three values go into the bundle, even when profile is null. The profile is read back
         * as a Parcelable and the flow as a Serializable enum.
         */
        fun newInstance(profile: UserProfile? = null, shouldClearMasterToken: Boolean = false,
                        flow: ProfileCreateMode = ProfileCreateMode.STANDARD_CREATE_EDIT): ParentalControlLeanbackFragment =
                ParentalControlLeanbackFragment().apply {
                    arguments = bundleOf(
                        ARG_USER to profile,
                        ARG_CLEAR_MASTER_TOKEN to shouldClearMasterToken,
                        ARG_FLOW to flow
                    )
                }

        fun shouldClearMasterToken(arguments: Bundle?): Boolean {
            // Returns false when there are no arguments or the key is missing.
            return arguments?.getBoolean(ARG_CLEAR_MASTER_TOKEN, false) ?: false
        }

        /**
         * The safe cast means a missing key or a value of another type also yields
         * STANDARD_CREATE_EDIT.
         */
        fun getFlow(args: Bundle?) = args?.getSerializable(ARG_FLOW) as? ProfileCreateMode ?: ProfileCreateMode.STANDARD_CREATE_EDIT

        fun getProfile(arguments: Bundle?): UserProfile? {
            // Returns null when there are no arguments or no profile was passed to newInstance.
            return arguments?.getParcelable(ARG_USER)
        }
    }
}

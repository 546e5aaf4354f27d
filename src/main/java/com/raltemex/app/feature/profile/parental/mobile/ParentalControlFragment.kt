/*
 * Hosts the parental control screen, where a PIN and an age rating for a profile are edited and
 * saved. onCreateView binds the views and onViewCreated attaches their listeners; seek bar ticks,
 * PIN entry and the confirm button forward input to the view model. The view model answers through
 * the ParentalControlView methods to enable controls, show the summary, PIN and tick position, and
 * report load state. When the state reaches Content, the flow stored in the arguments decides
 * where navigation goes next. The companion object writes and reads that arguments bundle.
 */
package com.raltemex.app.feature.profile.parental.mobile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import com.raltemex.app.R
import com.raltemex.app.feature.feedback.ErrorUiHandler
import com.raltemex.app.feature.profile.ProfileState
import com.raltemex.app.feature.profile.create.ProfileCreateMode
import com.raltemex.app.feature.profile.loading.mobile.LoadingProfileMobileFragment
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

/**
 * Configures PIN code and age restriction settings.
 */
internal class ParentalControlFragment : ViewModelFragment<ParentalControlViewModel>(), ParentalControlView { // ktlint-disable max-line-length
    /**
     * Populated by the injection in onAttach, before any view is created, and used only to show
     * load errors.
     */
    @Inject lateinit var errorUiHandler: ErrorUiHandler
    /**
     * The view fields are assigned in onCreateView, so a view contract call that arrives before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var confirmButton: Button
    private lateinit var seekBar: TickSeekBar
    private lateinit var pinEntryView: PinEntryView
    private lateinit var progressIndicator: ProgressIndicatorOverlay
    private lateinit var pinPromptView: TextView
    private lateinit var summaryView: TextView

    override fun getViewModelClass(): Class<ParentalControlViewModel> = ParentalControlViewModel::class.java

    override fun showPin(pin: String?) {
        pinEntryView.setCurrentPin(pin)
    }

    @Suppress("ComplexMethod")
    override fun renderLoadState(loadState: ProfileState) {
        when (loadState) {
            ProfileState.Loading -> {
                progressIndicator.setGone()
            }
            ProfileState.Empty -> {
                progressIndicator.setVisible()
            }
            is ProfileState.Error -> {
                // Returns early when the fragment is detached or its activity is finishing, so no
                // dialog is shown on a closing window and the progress overlay is left unchanged.
                val activity = activity ?: return
                if (activity.isFinishing) return
                // When the dialog is dismissed, the view model's load state is reset, so the error
                // is not rendered again.
                errorUiHandler.showErrorDialog(activity, loadState.throwable, onUnsubscribeAction = { viewModel.resetLoadState() })
                progressIndicator.setGone()
            }
            ProfileState.Content -> {
                with(ParentalControlFragmentArgs) {
                    when (getFlow(arguments)) {
                        ProfileCreateMode.STANDARD_CREATE_EDIT -> {
                            // The flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the
                            // named entry is popped along with every entry above it.
                            parentFragmentManager.popBackStack("profile_management_fragment_transaction", 1)
                        }
                        ProfileCreateMode.PARENTAL_CONTROL_ALONE -> {
                            context?.activity()?.finish()
                        }
                        ProfileCreateMode.FIRST_PREMADE_EDIT -> {
                            // With no profile in the arguments, nothing happens and the screen
                            // stays open.
                            getProfile(arguments)?.let { userProfile ->
                                parentFragmentManager.beginTransaction().apply {
                                    addToBackStack(null)
                                    // Replaces the whole activity content with the loading screen
                                    // for this profile; addToBackStack lets Back return here.
                                    replace(
                                        android.R.id.content,
                                        LoadingProfileMobileFragment.newInstance(userProfile)
                                    )
                                    commit()
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun setConfirmEnabled(isEnabled: Boolean) {
        confirmButton.isEnabled = isEnabled
    }

    override fun showSummary(state: AgeRating) {
        val summary =
            if (state == AgeRating.AGE_OFF) {
                resources.getString(R.string.parental_control_fragment_summary_disabled)
            } else {
                val strResource = when (state) {
                    AgeRating.AGE_OFF -> R.string.parental_control_summary_age_off
                    AgeRating.AGE_7 -> R.string.parental_control_summary_age_7
                    AgeRating.AGE_13 -> R.string.parental_control_summary_age_13
                    AgeRating.AGE_16 -> R.string.parental_control_summary_age_16
                }

                val text = resources.getString(strResource)
                // The rating text is placed into the enabled template, and the result is parsed as
                // HTML, so markup in either string is rendered rather than shown.
                resources.getString(R.string.parental_control_fragment_summary_enabled, text)
            }

        summaryView.text = HtmlCompat.fromHtml(summary, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun showSeekPosition(state: AgeRating) {
        // Relies on tick indices following AgeRating declaration order. Reordering the enum
        // shifts which rating each tick shows.
        seekBar.progress = state.ordinal
    }

    override fun setPinEnabled(isEnabled: Boolean) {
        // The prompt text is enabled or disabled together with the entry field, so the two always
        // match.
        pinEntryView.isEnabled = isEnabled
        pinPromptView.isEnabled = isEnabled
    }

    override val name: String = "ParentalControl"

    /*
     * Lifecycle & view
     */
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as Dagger's Android support expects, so injected
        // fields are ready before the rest of the lifecycle.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_parental_control_mobile, container, false).apply {
            confirmButton = findViewById(R.id.parentalConfirmBtn)
            seekBar = findViewById(R.id.parentalSeekBar)
            pinEntryView = findViewById(R.id.parentalPinEntryView)
            progressIndicator = findViewById(R.id.layoutProgressIndicator)
            pinPromptView = findViewById(R.id.parentalPinPromptView)
            summaryView = findViewById(R.id.parentalSummaryView)
        }

        confirmButton.setOnSingleClickListener {
            // The action is logged before submitting, so it is recorded even if the submit fails.
            logAction("Submit")
            viewModel.submitChanges()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val closeImage = view.findViewById<ImageView>(R.id.parentalCloseImage)

        closeImage.setOnSingleClickListener {
            logScreenExit(true)
            // The standalone flow closes the whole activity; every other flow pops only this
            // fragment.
            if (getFlow(arguments) == ProfileCreateMode.PARENTAL_CONTROL_ALONE) {
                activity?.finish()
            } else {
                parentFragmentManager.popBackStack()
                val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                // The keyboard is hidden using the PIN field's window token; HIDE_IMPLICIT_ONLY
                // leaves it open if it was opened explicitly.
                inputMethodManager?.hideSoftInputFromWindow(pinEntryView.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }

        seekBar.setOnSeekChangeListener(object : TickSeekBarListener {
            override fun onSeekStart(seekBar: TickSeekBar?) {}

            override fun onSeekStop(seekBar: TickSeekBar?) {}

            override fun onTickSelected(tick: TickState?) {
                // Unselected or null ticks are ignored, so only a selected tick changes the
                // restriction.
                if (tick != null && tick.selected) {
                    // The tick's index is used as an index into AgeRating.values(). A value
                    // outside the enum's range throws.
                    viewModel.setAgeRestriction(AgeRating.values()[tick.index])
                }
            }
        })

        pinEntryView.onPinEnteredListener = PinEntryView.OnPinEnteredListener {
            // The entered PIN goes to the view model, and the listener returns true to the PIN
            // view.
            viewModel.setPin(it)
            true
        }

        pinEntryView.onPinClearedListener = PinEntryView.OnPinClearedListener {
            // Clearing the PIN field sends null, so the view model sees no PIN rather than an
            // empty string.
            viewModel.setPin(null)
        }

        // The screen starts with focus on the seek bar, not on the PIN entry.
        seekBar.requestFocus()
    }

    companion object ParentalControlFragmentArgs {
        /**
         * All parameters are optional; with no arguments given, there is no profile, the token
         * flag is false and the flow is STANDARD_CREATE_EDIT.
         */
        fun newInstance(profile: UserProfile? = null, clearMasterToken: Boolean = false, flow: ProfileCreateMode = ProfileCreateMode.STANDARD_CREATE_EDIT): ParentalControlFragment = ParentalControlFragment().apply { // ktlint-disable max-line-length
            arguments = bundleOf(
                ARG_USER to profile,
                ARG_CLEAR_MASTER_TOKEN to clearMasterToken,
                ARG_FLOW to flow
            )
        }

        fun getProfile(arguments: Bundle?): UserProfile? {
            // Returns null when there are no arguments or no profile was passed; newInstance
            // stores the profile under this same key.
            return arguments?.getParcelable(ARG_USER)
        }

        fun isClearMasterToken(arguments: Bundle?): Boolean {
            // Returns false when the bundle is null or the key is missing.
            return arguments?.getBoolean(ARG_CLEAR_MASTER_TOKEN, false) ?: false
        }

        fun getFlow(arguments: Bundle?): ProfileCreateMode {
            // The safe cast means a missing bundle, a missing key or a value of another type all
            // give STANDARD_CREATE_EDIT, the same default that newInstance uses.
            return arguments?.getSerializable(ARG_FLOW) as? ProfileCreateMode ?: ProfileCreateMode.STANDARD_CREATE_EDIT
        }

        private const val ARG_USER = "ARG_USER"
        private const val ARG_CLEAR_MASTER_TOKEN = "ARG_CLEAR_MASTER_TOKEN"
        private const val ARG_FLOW = "ARG_FLOW"
    }
}

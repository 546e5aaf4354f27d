/*
 * Shows a prompt that offers to set up or edit parental control, with its texts and icon chosen by
 * the age rating that the view model holds. Tapping confirm makes the view model call back
 * `setMasterAccessEnabled`. When that value is true, a password activity must return `RESULT_OK`
 * before `ParentalControlFragment` replaces this screen. When it is false, that fragment opens at
 * once. Cancel and close end the flow in a way set by the `ProfileCreateMode` stored in the
 * arguments. Back pops the "profile_management_fragment_transaction" entry.
 */
package com.raltemex.app.feature.profile.parental.mobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.raltemex.app.R
import com.raltemex.app.feature.profile.create.ProfileCreateMode
import com.raltemex.app.feature.profile.loading.mobile.LoadingProfileMobileFragment
import com.raltemex.app.feature.profile.parental.AgeRating
import com.raltemex.app.feature.profile.password.ProfileSettingsPasswordActivity
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection

class ParentalControlPromptMobileFragment : ViewModelFragment<ParentalControlPromptViewModel>(),
    ParentalControlUpdates {
    companion object {
        private val logger = AppLogger("ParentalControlPromptMobileFragment")

        private const val ARG_USER = "ARG_USER"
        private const val ARG_FLOW = "ARG_FLOW"
        private const val ARG_CLEAR_MASTER_TOKEN = "ARG_CLEAR_MASTER_TOKEN"

        /**
         * Links the password activity launch in `setMasterAccessEnabled` to the check in
         * `onActivityResult`.
         */
        private const val REQUEST_CODE_CONFIRM_PASSWORD = 123

        /**
         * The profile may be null. The three values are read back through the getters below and
         * passed on unchanged to the next screen.
         */
        fun newInstance(
            profile: UserProfile?,
            flow: ProfileCreateMode,
            clearMasterToken: Boolean
        ) = ParentalControlPromptMobileFragment().apply {
            arguments = bundleOf(
                ARG_USER to profile,
                ARG_FLOW to flow,
                ARG_CLEAR_MASTER_TOKEN to clearMasterToken
            )
        }

        fun getUserProfile(bundle: Bundle?) = bundle?.getParcelable<UserProfile>(ARG_USER)
        /**
         * A null bundle, or a value that is not a `ProfileCreateMode`, falls back to
         * `STANDARD_CREATE_EDIT`.
         */
        fun getFlow(bundle: Bundle?) =
            bundle?.getSerializable(ARG_FLOW) as? ProfileCreateMode
                ?: ProfileCreateMode.STANDARD_CREATE_EDIT

        /**
         * A null bundle or a missing key both give false.
         */
        fun getClearMasterToken(bundle: Bundle?) =
            bundle?.getBoolean(ARG_CLEAR_MASTER_TOKEN, false) ?: false
    }

    override fun getViewModelClass() = ParentalControlPromptViewModel::class.java

    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach`, so the injected members are set before the base
        // class's attach logic uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private lateinit var confirmButton: Button
    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var bigTextView: TextView
    private lateinit var iconView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as lifecycle owner. It only intercepts
        // back while the fragment is started, and it is removed when the fragment is destroyed.
        val stackCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Flag 1 is `POP_BACK_STACK_INCLUSIVE`, so the named entry is popped as well as
                // everything above it.
                parentFragmentManager.popBackStack(
                    "profile_management_fragment_transaction", 1
                )
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, stackCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_profile_parental_control_mobile, container, false
        )
        // These lateinit views must be set before `showAgeRestriction` runs, or accessing them
        // throws.
        confirmButton = view.findViewById(R.id.buttonParentalConfirm)
        titleView = view.findViewById(R.id.titleParentalControl)
        descriptionView = view.findViewById(R.id.txtParental)
        bigTextView = view.findViewById(R.id.txtParentalBig)
        iconView = view.findViewById(R.id.iconParental)

        confirmButton.setOnSingleClickListener {
            // The label follows the rating loaded in the view model's `onCreate`: "SetButton" when
            // it is `AGE_OFF`, otherwise "EditButton".
            logAction(if (viewModel.getCurrentParentalAge() == AgeRating.AGE_OFF) "SetButton" else "EditButton")
            viewModel.proceedWithParentalSetup()
        }
        view.findViewById<Button>(R.id.buttonParentalCancel).setOnSingleClickListener {
            logAction(
                when (viewModel.getCurrentParentalAge()) {
                    AgeRating.AGE_OFF -> "NoThanksButton"
                    else -> "NoThanksButton"
                }
            )
            closeFlow()
        }
        view.findViewById<ImageView>(R.id.iconClose).setOnSingleClickListener {
            closeFlow()
        }
        return view
    }


    /**
     * `enabled` is true when the view model holds no master access token. If `context` is null,
     * nothing is launched.
     */
    @Suppress("DEPRECATION")
    override fun setMasterAccessEnabled(enabled: Boolean) {
        when {
            enabled -> context?.let {
                startActivityForResult(
                    ProfileSettingsPasswordActivity.createIntent(it),
                    REQUEST_CODE_CONFIRM_PASSWORD
                )
            }
            !enabled -> openParentalAgeScreen()
        }
    }

    private fun openParentalAgeScreen() {
        // Replaces the whole content area and adds the transaction to the back stack, so back from
        // the age screen returns to this prompt.
        parentFragmentManager.beginTransaction()
            .replace(android.R.id.content,
                ParentalControlFragment.newInstance(
                    getUserProfile(arguments),
                    getClearMasterToken(arguments),
                    getFlow(arguments)
                ))
            .addToBackStack(null).commit()
    }

    private fun closeFlow() {
        // For `FIRST_PREMADE_EDIT` with a null profile, and for any other mode, nothing happens
        // and the prompt stays.
        when (getFlow(arguments)) {
            ProfileCreateMode.FIRST_PREMADE_EDIT -> getUserProfile(arguments)?.let {
                parentFragmentManager.beginTransaction().addToBackStack(null)
                    .replace(android.R.id.content,
                        LoadingProfileMobileFragment.newInstance(
                            it
                        )).commit()
            }
            ProfileCreateMode.STANDARD_CREATE_EDIT -> parentFragmentManager.popBackStack(
                "profile_management_fragment_transaction", 1
            )
            else -> {}
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that is not `RESULT_OK` leaves the prompt on screen with only an error
        // logged.
        if (requestCode == REQUEST_CODE_CONFIRM_PASSWORD) {
            if (resultCode == Activity.RESULT_OK) openParentalAgeScreen() else logger.error("Password settings incorrect")
        }
    }

    /**
     * For example, a rating with `ageYears` 12 shows "12+" in the big text, and the description is
     * formatted with 12. `AGE_OFF` hides the big text instead.
     */
    override fun showAgeRestriction(parentalAge: AgeRating) {
        when (parentalAge) {
            AgeRating.AGE_OFF -> {
                confirmButton.setText(R.string.set_parental_control_confirm_button_set)
                titleView.setText(R.string.set_parental_control_header_set)
                descriptionView.setText(R.string.set_parental_control_description_set)
                bigTextView.setGone()
                iconView.setImageResource(R.drawable.ic_ds_shield)
            }
            else -> {
                confirmButton.setText(R.string.set_parental_control_confirm_button_edit)
                titleView.setText(R.string.set_parental_control_header_edit)
                descriptionView.text =
                    getString(R.string.set_parental_control_description_edit, parentalAge.ageYears)
                iconView.setImageResource(R.drawable.ic_parental_control_circle)
                bigTextView.text = String.format("%d+", parentalAge.ageYears)
                bigTextView.setVisible()
            }
        }
    }

    /**
     * The value is read from the view model, so it is only valid after the view model's `onCreate`
     * has set the rating.
     */
    override val name get() = when (viewModel.getCurrentParentalAge()) {
        AgeRating.AGE_OFF -> "SetParentalControlPrompt"
        else -> "EditParentalControlPrompt"
    }
}

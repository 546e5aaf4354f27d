/*
 * Shows a leanback prompt that offers to set or edit parental control for a profile, with text
 * chosen by the current age rating. The view model pushes that rating through showAgeRestriction
 * when the view attaches. The confirm button asks the view model to check for a master access
 * token, and the view model answers through setPinRequired. Without a token the password screen
 * opens first, and the next step follows only on RESULT_OK. The cancel button and the back key
 * leave the prompt by popping a named back-stack entry, or, for FIRST_PREMADE_EDIT, by opening the
 * profile loading screen.
 */
package com.raltemex.app.feature.profile.parental.leanback

import com.raltemex.app.feature.profile.parental.leanback.AgeRestrictionView as ParentalControlView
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
import androidx.fragment.app.FragmentManager
import com.raltemex.app.R
import com.raltemex.app.feature.profile.create.ProfileCreateMode
import com.raltemex.app.feature.profile.loading.leanback.LoadingProfileLeanbackFragment
import com.raltemex.app.feature.profile.parental.AgeRating
import com.raltemex.app.feature.profile.password.ProfileSettingsPasswordActivity
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection

class ParentalControlPromptLeanbackFragment : ViewModelFragment<ParentalControlPromptViewModel>(),
    ParentalControlView {

    override fun getViewModelClass() = ParentalControlPromptViewModel::class.java

    companion object {
        private val LOG = AppLogger("ParentalControlPromptLeanbackFragment")
        private const val ARG_USER = "ARG_USER"
        private const val ARG_FLOW = "ARG_FLOW"
        private const val ARG_CLEAR_MASTER_TOKEN = "ARG_CLEAR_MASTER_TOKEN"

        /**
         * A null bundle or a missing key gives false.
         */
        fun shouldClearMasterToken(bundle: Bundle?) = bundle?.getBoolean(ARG_CLEAR_MASTER_TOKEN, false) ?: false

        /**
         * Falls back to STANDARD_CREATE_EDIT when the bundle is null, the key is missing or the
         * stored value is not a ProfileCreateMode.
         */
        private fun getFlow(bundle: Bundle?): ProfileCreateMode = bundle?.getSerializable(ARG_FLOW) as? ProfileCreateMode
            ?: ProfileCreateMode.STANDARD_CREATE_EDIT

        fun newInstance(
            profile: UserProfile?,
            flow: ProfileCreateMode,
            clearMasterToken: Boolean
        ) = ParentalControlPromptLeanbackFragment().apply {
            // The profile may be null. All three values are read back from these arguments when
            // moving on to the next step or leaving the prompt.
            arguments = bundleOf(
                ARG_USER to profile,
                ARG_FLOW to flow,
                ARG_CLEAR_MASTER_TOKEN to clearMasterToken
            )
        }

        /**
         * Returns null when there is no bundle or no profile was stored.
         */
        private fun getProfile(bundle: Bundle?) = bundle?.getParcelable<UserProfile?>(ARG_USER)
    }

    private lateinit var buttonParentalConfirm: Button
    private lateinit var titleParentalControl: TextView
    private lateinit var txtParental: TextView
    private lateinit var txtParentalBig: TextView
    private lateinit var iconParental: ImageView

    /**
     * Reads viewModel, so it is only valid once the view model exists. AGE_OFF gives the "Set"
     * name and any other rating gives the "Edit" name.
     */
    override val name: String
        get() = viewModel.let {
            if (it.getCurrentParentalAge() == AgeRating.AGE_OFF) "SetParentalControlPrompt" else "EditParentalControlPrompt"
        }

    /**
     * Reached from the view model's checkMasterToken, where true means no master access token is
     * stored. Request code 123 is the one that onActivityResult matches to continue the flow.
     */
    override fun setPinRequired(pinRequired: Boolean) {
        if (pinRequired) {
            context?.let { startActivityForResult(ProfileSettingsPasswordActivity.createIntent(it), 123) }
        } else {
            if (!pinRequired) showNextParentalStep()
        }
    }

    /**
     * addToBackStack(null) lets back return to this prompt from the next screen. The same profile,
     * clear-token flag and flow are passed on unchanged.
     */
    private fun showNextParentalStep() {
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(
            android.R.id.content, ParentalControlLeanbackFragment.newInstance(
                getProfile(arguments), shouldClearMasterToken(arguments),
                getFlow(arguments)
            )
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * STANDARD_CREATE_EDIT pops every entry down to and including
     * "profile_management_fragment_transaction". FIRST_PREMADE_EDIT opens the loading screen for
     * the profile, or does nothing if no profile was passed. Any other mode stays on the prompt.
     */
    private fun navigateAfterFlow() {
        when (getFlow(arguments)) {
            ProfileCreateMode.STANDARD_CREATE_EDIT -> {
                parentFragmentManager.popBackStack("profile_management_fragment_transaction", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            ProfileCreateMode.FIRST_PREMADE_EDIT -> {
                val profile = getProfile(arguments)
                profile?.let {
                    parentFragmentManager.beginTransaction().apply {
                        addToBackStack(null)
                        replace(android.R.id.content, LoadingProfileLeanbackFragment.create(it))
                    }.commit()
                }
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            123 -> {
                // Only RESULT_OK moves on. A cancelled or failed password entry is logged, and the
                // prompt stays shown.
                if (resultCode == Activity.RESULT_OK) {
                    showNextParentalStep()
                } else {
                    LOG.error("Password settings incorrect")
                }
            }
            else -> {
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected members are set before the rest of
        // attach runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hostActivity = activity

        // The callback is enabled from the start and owned by this fragment, so it replaces
        // default back handling only while this fragment is alive. It pops the same named entry in
        // every flow, including FIRST_PREMADE_EDIT.
        hostActivity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack("profile_management_fragment_transaction", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_profile_parental_control_leanback, container, false)

        buttonParentalConfirm = rootView.findViewById(R.id.buttonParentalConfirm)
        titleParentalControl = rootView.findViewById<TextView>(R.id.titleParentalControl)
        txtParental = rootView.findViewById<TextView>(R.id.txtParental)
        txtParentalBig = rootView.findViewById(R.id.txtParentalBig)
        iconParental = rootView.findViewById(R.id.iconParental)

        // Does not navigate here. The view model's answer arrives in setPinRequired.
        buttonParentalConfirm.setOnSingleClickListener {
            val age = viewModel.getCurrentParentalAge()
            logAction(if (age == AgeRating.AGE_OFF) "SetButton" else "EditButton")
            viewModel.checkMasterToken()
        }

        val noMercyButton: Button = rootView.findViewById(R.id.buttonParentalCancel)
        noMercyButton.setOnSingleClickListener {
            val age = viewModel.getCurrentParentalAge()
            logAction(if (age == AgeRating.AGE_OFF) "NoThanksButton" else "NoThanksButton")
            navigateAfterFlow()
        }

        // Gives the confirm button first focus for remote navigation.
        buttonParentalConfirm.requestFocus()
        return rootView
    }

    /**
     * AGE_OFF shows the "set" texts and hides the big label. Any other rating, for example one
     * with ageYears 12, fills the description with 12 and shows "12+" in the big label.
     */
    override fun showAgeRestriction(parentalAge: AgeRating) {
        when (parentalAge) {
            AgeRating.AGE_OFF -> {
                buttonParentalConfirm.setText(R.string.set_parental_control_confirm_button_set)
                titleParentalControl.setText(R.string.set_parental_control_header_set)
                txtParental.setText(R.string.set_parental_control_description_set)
                txtParentalBig.setGone()
                iconParental.setImageResource(R.drawable.ic_ds_shield)
            }
            else -> {
                buttonParentalConfirm.setText(R.string.set_parental_control_confirm_button_edit)
                titleParentalControl.setText(R.string.set_parental_control_header_edit)
                txtParental.text =
                    getString(R.string.set_parental_control_description_edit, parentalAge.ageYears)
                iconParental.setImageResource(R.drawable.ic_parental_control_circle)
                // String.format uses the default locale to format the number.
                txtParentalBig.text = String.format("%d+", parentalAge.ageYears)
                txtParentalBig.setVisible()
            }
        }
    }
}

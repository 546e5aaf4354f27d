/*
 * Phone-layout counterpart of the leanback kids-personalisation screen, with the same flow. The
 * button launches ProfileSettingsPasswordActivity for a result. Only a RESULT_OK reply to
 * RC_CONFIRM_PASSWORD replaces android.R.id.content with ProfileCreateEditFragment in edit mode
 * for the profile held in the arguments. Unlike the leanback screen, it does not move focus to the
 * button after the view is created.
 */
package com.raltemex.app.feature.profile.personalizekids.mobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.raltemex.app.databinding.ProfilePersonalizeKidsBinding
import com.raltemex.app.feature.profile.create.ProfileCreateMode
import com.raltemex.app.feature.profile.create.ProfileEditMode
import com.raltemex.app.feature.profile.create.mobile.ProfileCreateEditFragment
import com.raltemex.app.feature.profile.password.ProfileSettingsPasswordActivity
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.base.BaseFragment
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.utils.setOnSingleClickListener
import dagger.android.support.AndroidSupportInjection

@StabilityInferred(parameters = 0)
class PersonalizeKidsMobileFragment : BaseFragment() {

    companion object {
        const val RC_CONFIRM_PASSWORD = 1223
        const val ARG_USER = "ARG_USER"

        fun newInstance(user: UserProfile): PersonalizeKidsMobileFragment {
            // The profile goes in as a parcelable under ARG_USER, so it is restored with the
            // arguments when the fragment is recreated.
            return PersonalizeKidsMobileFragment().apply { arguments = bundleOf(ARG_USER to user) }
        }

        /**
         * Null when the arguments are missing or lack ARG_USER.
         */
        fun getUser(bundle: Bundle?): UserProfile? = bundle?.getParcelable(ARG_USER)
    }

    /**
     * Set in onCreateView, before the click listener or onViewCreated reads it.
     */
    var binding: ProfilePersonalizeKidsBinding by fragmentViewBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfilePersonalizeKidsBinding.inflate(inflater, container, false)
        binding.buttonPersonalizeKids.setOnSingleClickListener {
            val intent = ProfileSettingsPasswordActivity.createIntent(it.context)
            startActivityForResult(intent, RC_CONFIRM_PASSWORD)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.avatarPersonalizeKid.startAnimation()
    }

    override fun onAttach(context: Context) {
        // Injection has to happen before super.onAttach so the base class sees its dependencies
        // already set.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override val name = "PersonaliseKidsProfile"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RC_CONFIRM_PASSWORD -> {
                if (resultCode == Activity.RESULT_OK) {
                    parentFragmentManager.beginTransaction().run {
                        addToBackStack(null)
                        // replace removes every fragment in android.R.id.content, including this
                        // one, and adds the edit fragment. Because of addToBackStack, Back
                        // reverses that.
                        replace(
                            android.R.id.content,
                            ProfileCreateEditFragment.newInstance(
                                ProfileEditMode.EDIT,
                                getUser(arguments),
                                true,
                                ProfileCreateMode.FIRST_PREMADE_EDIT
                            )
                        )
                        // commit is asynchronous, so the swap runs on a later pass of the main
                        // thread, not inside this callback.
                        commit()
                    }
                }
            }
        }
    }
}

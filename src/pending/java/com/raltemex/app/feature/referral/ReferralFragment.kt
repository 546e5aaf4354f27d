/*
 * Renders the referral screen, records Dismiss and InviteFriends actions, and adapts its texts to
 * the referral A/B variant passed to onVariantChanged. Dependencies are injected in onAttach
 * before the base class attaches. The view binding is created in onCreateView and must exist
 * before onVariantChanged touches it. Inviting opens the share activity with text from the view
 * model and clears the model's referral flag. Closing the screen or pressing back records a
 * dismissal and leaves the screen.
 */
package com.raltemex.app.feature.referral

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.raltemex.app.R
import com.raltemex.app.core.referral.ReferralScreen
import com.raltemex.app.core.referral.ReferralViewModel
import com.raltemex.app.databinding.FragmentReferralBinding
import com.raltemex.common.abtest.AbTestVariantState
import com.raltemex.common.fragment.BaseFragment
import com.raltemex.common.injection.DependencyInjector
import com.raltemex.lib.share.dialog.ShareActivity
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import com.viewbinding.delegate.fragment.viewBindingLifecycle

class ReferralFragment : BaseFragment<ReferralViewModel>(), ReferralScreen {

    private var binding: FragmentReferralBinding by viewBindingLifecycle()

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so it is already done when the base class's
        // attach code runs.
        DependencyInjector.injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this fragment as lifecycle owner means the callback is active only while the
        // fragment is at least started, and it is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                trackAction(DISMISS)
                // Disabling the callback first keeps onBackPressed from re-entering this handler,
                // so the activity's own back handling runs.
                isEnabled = false // forward back handling to activity
                activity?.onBackPressed()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReferralBinding.inflate(inflater, container, false)

        binding.btnReferralInviteFriends.setOnSingleClickListener {
            trackAction(INVITE_FRIENDS)
            // With no view model, the click is only tracked and nothing is shared.
            viewModel?.let { model ->
                val activity = requireActivity()
                activity.startActivity(ShareActivity.createIntent(activity, "more", model.shareTextProvider.get()))
                model.referralFlag.set(false)
            }
        }
        binding.closeImage.setOnSingleClickListener {
            trackAction(DISMISS)
            activity?.finish()
        }
        return binding.root
    }

    override fun onVariantChanged(variant: AbTestVariantState) {
        when (variant) {
            // With no test running, the hosting activity is finished instead of having its texts
            // configured.
            AbTestVariantState.NO_TEST -> activity?.finish()
            AbTestVariantState.VARIANT1 -> {
                binding.txtTitle.setText(R.string.referral_no_incentive_title)
                binding.txtTitle.setVisible()
                binding.txtSubtitle.setGone()
                binding.txtText.setText(R.string.referral_no_incentive_description)
                binding.txtText.setVisible()
            }
            AbTestVariantState.VARIANT2 -> {
                binding.txtTitle.setText(R.string.referral_incentive_title)
                binding.txtTitle.setVisible()
                binding.txtSubtitle.setText(R.string.referral_incentive_subtitle)
                binding.txtSubtitle.setVisible()
                binding.txtText.setText(R.string.referral_no_incentive_description)
                binding.txtText.setVisible()
            }
        }
    }

    override fun getViewModelClass(): Class<ReferralViewModel> = ReferralViewModel::class.java

    override fun getScreenName(): String = "Referral"

    companion object {
        private const val DISMISS = "Dismiss"
        private const val INVITE_FRIENDS = "InviteFriends"
    }
}

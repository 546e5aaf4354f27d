/*
 * Shows a pulsing avatar screen while the app switches to another profile, and reads its user and
 * mode flags from the arguments bundle that newInstance builds. The view model reads the same
 * bundle through the companion helpers. When a shared-element transition is requested, the pulse
 * starts only after that transition ends or is cancelled; otherwise it starts as soon as the view
 * is inflated. A lifecycle observer stops the pulse each time the view is destroyed, and
 * onDestroyView detaches the transition listener.
 */
package com.raltemex.app.feature.profile.loading.mobile

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionListenerAdapter
import com.raltemex.app.R
import com.raltemex.app.databinding.FragmentLoadingProfileBinding
import com.raltemex.app.feature.feedback.ErrorUiHandler
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.utils.ColorUtils
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A progress screen showing when the user went to different profile.
 */
class LoadingProfileMobileFragment : ViewModelFragment<LoadingProfileViewModel>(), LoadingProfileView {

    override val name: String = "ProfileLoading"

    @Inject
    lateinit var errorUiHandler: ErrorUiHandler

    /**
     * Added to the fragment lifecycle in onCreate, so its onCreate runs once per fragment
     * instance. It then watches every view lifecycle owner the fragment produces, so a recreated
     * view gets its own stop-on-destroy observer. A null owner, posted when the view is gone, is
     * skipped.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // Stops the pulse animation once the view lifecycle gets destroyed.
            viewLifecycleOwnerLiveData.observe(this@LoadingProfileMobileFragment, Observer {
                it?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding.ripplePulseLayout.stopPulse()
                        super.onDestroy(owner)
                    }
                })
            })
        }
    }

    override fun getViewModelClass() = LoadingProfileViewModel::class.java

    private var transition: Transition? = null
    private var transitionListener: Transition.TransitionListener? = null

    private var binding by fragmentViewBinding<FragmentLoadingProfileBinding>()

    /**
     * Does nothing when the fragment has no activity. The lambda passed to the handler finishes
     * the screen, so a failed load closes it rather than leaving it pulsing.
     */
    override fun showError(throwable: Throwable) {
        activity?.let { activity ->
            errorUiHandler.showErrorDialog(activity, throwable) {
                finish()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so errorUiHandler is set before any later callback
        // can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoadingProfileBinding.inflate(inflater, container, false)
        // The pulse is held back during the shared-element animation, and both end and cancel
        // start it, so an interrupted transition still pulses.
        if (isElementTransition(arguments)) {
            val listener = object : TransitionListenerAdapter() {
                override fun onTransitionCancel(transition: Transition) {
                    binding.ripplePulseLayout.startPulse()
                }

                override fun onTransitionEnd(transition: Transition) {
                    binding.ripplePulseLayout.startPulse()
                }
            }

            transition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.loading)?.apply {
                addListener(listener)
            }

            // The listener is kept so onDestroyView can remove the same instance from the
            // transition.
            transitionListener = listener

            setSharedElementEnterTransition(transition)
        } else {
            binding.ripplePulseLayout.startPulse()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(lifecycleObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        transitionListener?.let { listener ->
            transition?.removeListener(listener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val user = getUserFromArguments(arguments)
        // Kids-icon profiles pulse in light gray; every other profile pulses in its own color,
        // converted by ColorUtils.
        val color = when {
            user.isKidsIcon -> Color.LTGRAY
            else -> ColorUtils.convert(user.color)
        }

        binding.loadingAvatar.bindProfile(user)
        binding.ripplePulseLayout.setColor(color)
        // Later assignments overwrite this text, so the last matching case wins: a premade user
        // entering kids-in-adult mode shows the adult-kids-mode string, not the kids default.
        binding.loadingText.text = getString(R.string.loading_profile_name, user.firstNameOrDefault)

        if (user.isPremade) {
            binding.loadingText.setText(R.string.loading_profile_kids_default)
        }

        if (isKidsInAdult(arguments)) {
            binding.loadingText.text =
                getString(R.string.loading_profile_adult_kids_mode, user.firstNameOrDefault)
        }
    }

    companion object {
        private const val ARG_USER = "ARG_USER"
        private const val ARG_KIDS_IN_ADULT = "ARG_KIDS_IN_ADULT"
        private const val ARG_ELEMENT_TRANSITION = "ARG_ELEMENT_TRANSITION"

        /**
         * @param user switches user to this user
         * @param isKidsInAdult do you want to go into Kids in Adult mode?
         * @param isElementTransition if true, uses the loading transition as the shared element enter transition
         */
        fun newInstance(user: UserProfile, isKidsInAdult: Boolean = false, isElementTransition: Boolean = false) =
            LoadingProfileMobileFragment().apply {
                arguments = bundleOf(
                    ARG_USER to user,
                    ARG_KIDS_IN_ADULT to isKidsInAdult,
                    ARG_ELEMENT_TRANSITION to isElementTransition
                )
            }

        /**
         * Null arguments or a missing key both give false.
         */
        fun isKidsInAdult(arguments: Bundle?) = arguments?.getBoolean(ARG_KIDS_IN_ADULT) ?: false

        fun isElementTransition(arguments: Bundle?) = arguments?.getBoolean(ARG_ELEMENT_TRANSITION) ?: false

        /**
         * The user is required: if the arguments are null or hold no user, the !! throws, both
         * here and in the view model.
         */
        fun getUserFromArguments(arguments: Bundle?): UserProfile = arguments?.getParcelable(ARG_USER)!!
    }
}

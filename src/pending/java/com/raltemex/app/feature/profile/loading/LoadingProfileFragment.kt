/*
 * Fragment that shows a loading screen for a profile being opened: the profile's avatar, a pulse
 * animation tinted with the profile colour and a message naming the profile. Its arguments, built
 * by newInstance, carry the profile, a kids-in-adult flag and whether it was entered through a
 * shared-element transition. When that transition is used, the pulse starts only after the
 * transition ends or is cancelled; otherwise it starts as soon as the view is built. A lifecycle
 * observer added in onCreate passes each view lifecycle owner to a ProfileLoadingObserver, and
 * errors go to the injected ErrorUiHandler.
 */
package com.raltemex.app.feature.profile.loading

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionListenerAdapter
import com.raltemex.app.R
import com.raltemex.app.databinding.FragmentLoadingProfileBinding
import com.raltemex.app.feature.feedback.ErrorUiHandler
import com.raltemex.app.screens.profile.loading.LoadingProfilePresenter
import com.raltemex.app.screens.profile.loading.ProfileLoadingObserver
import com.raltemex.app.screens.profile.loading.ProfileLoadingView
import com.raltemex.common.base.BaseFragment
import com.raltemex.common.injection.DependencyInjector
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.utils.ColorUtils
import com.viewkit.android.fragment.viewBindingLifecycle
import javax.inject.Inject

class LoadingProfileFragment : BaseFragment<LoadingProfilePresenter>(), ProfileLoadingView {

    var binding: FragmentLoadingProfileBinding by viewBindingLifecycle()
        private set

    /**
     * Kept so that the listener can be detached from the transition in onDestroyView.
     */
    private var transition: Transition? = null
    private var transitionListener: Transition.TransitionListener? = null

    @Inject
    lateinit var errorUiHandler: ErrorUiHandler

    override val screenName = "ProfileLoading"

    /**
     * Runs once the fragment reaches the created state; from then on, each new view lifecycle
     * owner is delivered to a ProfileLoadingObserver tied to this fragment.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            viewLifecycleOwnerLiveData.observe(this@LoadingProfileFragment, ProfileLoadingObserver(this@LoadingProfileFragment))
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so errorUiHandler is set before any later callback
        // uses it.
        DependencyInjector.injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_loading_profile, container, false).also {
            binding = FragmentLoadingProfileBinding.bind(it)

            // Missing arguments or a missing flag count as false, so in that case the pulse starts
            // at once.
            if (arguments?.getBoolean(ARG_ELEMENT_TRANSITION) == true) {
                val listener = object : TransitionListenerAdapter() {
                    override fun onTransitionEnd(transition: Transition) {
                        binding.layoutRipplePulse.start()
                    }

                    override fun onTransitionCancel(transition: Transition) {
                        binding.layoutRipplePulse.start()
                    }
                }
                transition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.loading).apply {
                    addListener(listener)
                }
                transitionListener = listener
                sharedElementEnterTransition = transition
            } else {
                binding.layoutRipplePulse.start()
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(lifecycleObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        transitionListener?.let {
            transition?.removeListener(it)
        }
    }

    override val bindingClass: Class<LoadingProfilePresenter>
        get() = LoadingProfilePresenter::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = getProfile(arguments)
        // Example: a profile with the default colour gets a light gray pulse, and any other
        // profile gets its own colour converted by ColorUtils.
        val highlightColor = if (user.hasDefaultColor()) Color.LTGRAY else ColorUtils.convert(user.color)
        binding.avatarLoading.loadProfile(user, true)
        binding.layoutRipplePulse.setColor(highlightColor)
        binding.textLoadingKids.text = getString(R.string.loading_profile_name, user.profileName())
        // Order matters: the name message is set first, a kids profile replaces it with the
        // default kids text, and the kids-in-adult flag replaces either one with the adult-kids
        // message.
        if (user.isKids()) binding.textLoadingKids.setText(R.string.loading_profile_kids_default)
        arguments?.let {
            if (it.getBoolean(ARG_KIDS_IN_ADULT)) {
                binding.textLoadingKids.text = getString(R.string.loading_profile_adult_kids_mode, user.profileName())
            }
        }
    }

    override fun onError(throwable: Throwable) {
        activity?.let {
            // Errors are handled only while the fragment is attached to an activity, and the
            // handler gets finish() as its follow-up action.
            errorUiHandler.handle(it, throwable) { finish() }
        }
    }

    companion object {

        private const val ARG_KIDS_IN_ADULT = "ARG_KIDS_IN_ADULT"
        private const val ARG_USER = "ARG_USER"
        private const val ARG_ELEMENT_TRANSITION = "ARG_ELEMENT_TRANSITION"

        fun newInstance(user: UserProfile, kidsInAdultMode: Boolean = false, fromElementTransition: Boolean = false) =
            LoadingProfileFragment().apply {
                arguments = bundleOf(
                    ARG_USER to user,
                    ARG_KIDS_IN_ADULT to kidsInAdultMode,
                    ARG_ELEMENT_TRANSITION to fromElementTransition
                )
            }

        /**
         * Throws NullPointerException if the arguments or the profile inside them are absent, so
         * the fragment must be created through newInstance.
         */
        fun getProfile(args: Bundle?): UserProfile = args?.getParcelable<UserProfile>(ARG_USER)!!
    }
}

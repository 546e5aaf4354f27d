/*
 * Shows a profile-loading screen for a given user profile: it draws the avatar, tints a pulsing
 * ripple with the profile colour and picks a loading message, while the view model does the
 * switching work and reports back through LoadingProfileView. The companion packs the profile and
 * two flags into the arguments bundle, and the same Bundle extensions are read back here and by
 * the view model. When the shared-element flag is set, the pulse starts only once the inflated
 * enter transition ends or is cancelled; otherwise it starts right away. Lifecycle observers stop
 * the pulse when the view lifecycle is destroyed, and the transition listener is detached in
 * onDestroyView.
 */
package com.raltemex.app.feature.profile.loading.leanback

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
import com.raltemex.app.databinding.LoadingProfileLeanbackBinding
import com.raltemex.app.feature.feedback.ErrorUiHandler
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.utils.ColorUtils
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LoadingProfileLeanbackFragment : ViewModelFragment<LoadingProfileViewModel>(), LoadingProfileView {

    companion object Factory {

        private const val ARG_USER = "ARG_USER"
        private const val ARG_KIDS_IN_ADULT = "ARG_KIDS_IN_ADULT"
        private const val ARG_ELEMENT_TRANSITION = "ARG_ELEMENT_TRANSITION"

        /**
         * Reads the profile back from the arguments; the !! throws if the bundle is null or holds
         * no profile under the key, so the fragment has to be built through create.
         */
        val Bundle?.userProfile
            get() = this?.getParcelable<UserProfile>(ARG_USER)!!

        /**
         * Yields false both when the bundle is null and when the flag is absent, because a null
         * result fails the == true check.
         */
        val Bundle?.isKidsInAdult get() = this?.getBoolean(ARG_KIDS_IN_ADULT) == true

        val Bundle?.isElementTransition get() = this?.getBoolean(ARG_ELEMENT_TRANSITION) == true

        /**
         * Both flags default to false, so a plain create(user) starts the pulse immediately and
         * shows the per-name message.
         */
        fun create(
            user: UserProfile,
            kidsInAdult: Boolean = false,
            elementTransition: Boolean = false
        ): LoadingProfileLeanbackFragment =
            LoadingProfileLeanbackFragment().apply {
                arguments = bundleOf(
                    ARG_USER to user,
                    ARG_KIDS_IN_ADULT to kidsInAdult,
                    ARG_ELEMENT_TRANSITION to elementTransition
                )
            }
    }

    override fun getViewModelClass() = LoadingProfileViewModel::class.java

    override val name get() = "ProfileLoading"

    @Inject
    lateinit var errorUiHandler: ErrorUiHandler

    private var binding by fragmentViewBinding<LoadingProfileLeanbackBinding>()

    private var transitionListener: Transition.TransitionListener? = null

    private var loadingTransition: Transition? = null

    /**
     * Registered on the fragment lifecycle in onCreate; it then watches each new view lifecycle
     * owner and adds an observer that stops the pulse when that view lifecycle is destroyed, so
     * the animation does not keep running after the view is torn down.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            viewLifecycleOwnerLiveData.observe(this@LoadingProfileLeanbackFragment) { viewOwner ->
                viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding.layoutRipplePulse.stopPulse()
                        super.onDestroy(owner)
                    }
                })
            }
        }
    }

    override fun onAttach(context: Context) {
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
        binding = LoadingProfileLeanbackBinding.inflate(inflater, container, false)
        if (arguments.isElementTransition) {
            // start ripple pulse animation only after transition ends
            val listener = object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    binding.layoutRipplePulse.startPulse()
                }

                override fun onTransitionCancel(transition: Transition) {
                    binding.layoutRipplePulse.startPulse()
                }
            }
            // Kept in fields so onDestroyView can detach this listener from the same transition
            // instance.
            transitionListener = listener
            val transition = TransitionInflater.from(requireContext())
                .inflateTransition(R.transition.loading)
                ?.apply { addListener(listener) }
            loadingTransition = transition
            setSharedElementEnterTransition(transition)
        } else {
            binding.layoutRipplePulse.startPulse()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addObserver call in onCreate.
        lifecycle.removeObserver(lifecycleObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        transitionListener?.let { loadingTransition?.removeListener(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val profile = arguments.userProfile
        // Kids-icon profiles get a light grey pulse; all others use the profile's own colour
        // converted by ColorUtils.
        val color = if (profile.isKidsIcon) Color.LTGRAY else ColorUtils.convert(profile.color)

        binding.avatarLoading.bindProfile(profile)
        binding.layoutRipplePulse.setColor(color)
        // The message is set in up to three steps, and each later step overwrites the earlier one:
        // the per-name text, then the default kids text for premade profiles, then the kids-mode
        // text when isKidsInAdult is set. A premade profile opened with that flag therefore shows
        // the kids-mode text.
        binding.textLoadingKids.text = getString(R.string.loading_profile_name, profile.firstNameOrDefault)

        if (profile.isPremade) {
            binding.textLoadingKids.setText(R.string.loading_profile_kids_default)
        }

        if (arguments.isKidsInAdult) {
            binding.textLoadingKids.text =
                getString(R.string.loading_profile_adult_kids_mode, profile.firstNameOrDefault)
        }
    }

    override fun showError(throwable: Throwable) {
        // A host activity is needed for the dialog, so the error is dropped when the fragment is
        // detached; the callback given to the handler calls finish().
        activity?.let {
            errorUiHandler.showErrorDialog(it, throwable) { finish() }
        }
    }
}

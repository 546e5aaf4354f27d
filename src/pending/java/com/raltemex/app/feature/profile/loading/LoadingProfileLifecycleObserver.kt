/*
 * Lifecycle observer that, when the owner is destroyed, stops a running ripple pulse on the
 * fragment's binding and hides its ripple view.
 */
package com.raltemex.app.feature.profile.loading

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.raltemex.lib.utils.setInvisible

class LoadingProfileLifecycleObserver(private val fragment: LoadingProfileFragment) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // Stop the pulse animation when the fragment's view goes away
        val ripplePulseLayout = fragment.binding.layoutRipplePulse
        // The animating flag is cleared so that the layout no longer reports a running pulse.
        if (ripplePulseLayout.isAnimating) {
            ripplePulseLayout.animatorSet.end()
            ripplePulseLayout.rippleView.setInvisible()
            ripplePulseLayout.isAnimating = false
        }
        super.onDestroy(owner)
    }
}

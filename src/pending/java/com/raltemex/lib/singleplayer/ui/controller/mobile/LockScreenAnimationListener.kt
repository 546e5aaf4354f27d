/*
 * Picks the lock screen's outcome when the unlock animation ends. Android calls onAnimationEnd
 * after onAnimationCancel, so the cancel flag selects the failure callback; otherwise the view
 * hides and the success callback runs. The flag and progress level reset after every end.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import android.animation.Animator

class LockScreenAnimationListener(private val lockScreenView: LockScreenView) : Animator.AnimatorListener {

    private var animationCancelled = false

    override fun onAnimationEnd(animation: Animator) {
        if (animationCancelled) {
            lockScreenView.onUnlockFailedAction?.invoke()
        } else {
            lockScreenView.hideView()
            lockScreenView.onUnlockSuccessAction?.invoke()
        }
        animationCancelled = false
        lockScreenView.applyProgressLevel(0)
    }

    override fun onAnimationCancel(animation: Animator) {
        animationCancelled = true
    }

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}

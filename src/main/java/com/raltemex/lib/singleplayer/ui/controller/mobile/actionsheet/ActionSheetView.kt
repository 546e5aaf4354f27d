/*
 * Bottom sheet that inflates its layout and stays hidden until show slides the inner container up
 * and fades it in over 200 ms; hide reverses this. onInterceptTouchEvent records where a touch
 * starts and takes mostly vertical drags away from the children. onTouchEvent then passes events
 * to the fling detector, moves the container with the finger and, on release, either settles back
 * or cancels. cancel hides the sheet and then runs onCancelAction, and the modal flag turns off
 * dismissal by outside taps.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import com.raltemex.lib.singleplayer.LayoutIds
import com.raltemex.lib.singleplayer.ResourceDrawables
import com.raltemex.lib.singleplayer.ViewIds
import com.raltemex.lib.utils.isVisible
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible

/**
 * Bottom action sheet that can be dragged or flung down to be dismissed.
 */
open class ActionSheetView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val container: ViewGroup
    private val content: ViewGroup
    private val dismissArea: ViewGroup

    /**
     * One shared instance, so setIsModal can reattach the same listener it removed.
     */
    private val dismissListener = DismissClickListener(this)

    private var modal: Boolean = false

    private var onCancelAction: (() -> Unit)? = null

    private val gestureDetector = GestureDetectorCompat(context, SwipeDismissGestureListener(this))

    /**
     * Raw screen coordinates of the last ACTION_DOWN, so drag distances do not shift as the
     * container itself moves.
     */
    private var downX = 0f
    private var downY = 0f
    private var downTranslationY = 0f

    init {
        LayoutInflater.from(context).inflate(LayoutIds.view_action_sheet, this, true)
        setBackgroundResource(ResourceDrawables.bg_action_sheet)
        setGone()

        container = findViewById(ViewIds.container)
        content = findViewById(ViewIds.content)
        dismissArea = findViewById(ViewIds.dismissAreaContent)
        dismissArea.setOnSingleClickListener(dismissListener)
    }

    /**
     * Sets whether the sheet is modal or not.
     * If false, the sheet keeps its background and is cancelled by a tap on the area outside of it.
     * If true, the background is removed and taps on the area outside of the sheet do nothing.
     */
    fun setIsModal(isModal: Boolean) {
        modal = isModal
        if (isModal) {
            // setOnClickListener(null) still marks the view clickable, so isClickable is cleared
            // afterwards to stop the area consuming taps.
            dismissArea.setOnClickListener(null)
            dismissArea.isClickable = false
            background = null
        } else {
            setBackgroundResource(ResourceDrawables.bg_action_sheet)
            dismissArea.setOnSingleClickListener(dismissListener)
        }
    }

    open fun setOnCancelAction(onCancelAction: (() -> Unit)?) {
        this.onCancelAction = onCancelAction
    }

    /**
     * With attachToRoot true, inflate returns the parent, so this method and inflateDismissArea
     * return the content or dismiss-area group, not the new layout's root.
     */
    fun inflateContent(@LayoutRes layout: Int): View =
        LayoutInflater.from(context)
            .inflate(layout, findViewById(ViewIds.content), true)

    fun inflateDismissArea(@LayoutRes layout: Int): View =
        LayoutInflater.from(context)
            .inflate(layout, findViewById(ViewIds.dismissAreaContent), true)

    fun show(animate: Boolean = true) {
        if (animate) {
            container.animate()
                .setDuration(200L)
                .translationY(0f)
                .alpha(1f)
                .withStartAction {
                    // Only a hidden sheet is first moved one container height down and made
                    // transparent; a visible one, for example dragged to 120 px, animates from 120
                    // back to 0.
                    if (!isVisible()) {
                        container.translationY = container.height.toFloat()
                        container.alpha = 0f
                        setVisible()
                    }
                }
                .withLayer()
        } else {
            // Stops a running hide so its end action cannot hide the sheet again later.
            container.animate().cancel()
            container.translationY = 0f
            container.alpha = 1f
            setVisible()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                downTranslationY = container.translationY
            }
            MotionEvent.ACTION_MOVE -> {
                val horizontalDistance = Math.abs(event.rawX - downX)
                val verticalDistance = Math.abs(event.rawY - downY)

                // determine if this is a vertical gesture and if big enough
                val isGesture = verticalDistance > horizontalDistance && verticalDistance > container.height / 20f

                // For example, a 400 px container gives a 20 px threshold, so a move of 30 px down
                // and 10 px sideways is taken over; later events reach onTouchEvent and the
                // children get a cancel.
                if (isGesture) {
                    return true
                }
            }
        }

        return super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A fast downward fling is handled by cancelling in the listener, and handling ends here.
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // cancel on half way, otherwise go back to show position
                if (container.translationY < content.height / 2) {
                    // Content height is halved with integer division, so 301 px content gives 150
                    // px; a release at 160 px goes to cancel instead.
                    show()
                } else {
                    cancel()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Offset from the down point only; upward movement is ignored, so the sheet never
                // rises above its shown position.
                val dY = event.rawY - downY
                if (dY >= 0) {
                    container.translationY = dY
                }
            }
        }

        // consume the event unless the sheet is modal
        return !modal
    }

    /**
     * onCancelAction runs only after hide finishes, or at once when animate is false.
     */
    fun cancel(animate: Boolean = true) {
        hide(animate) {
            onCancelAction?.invoke()
        }
    }

    /**
     * @param onEnd action executed when the hide animation ends
     */
    fun hide(animate: Boolean = true, onEnd: (() -> Unit)? = null) {
        if (animate) {
            container.animate()
                .setDuration(200L)
                .translationY(container.height.toFloat())
                .alpha(0f)
                .withEndAction {
                    // Runs only when the animation ends normally; if show(false) cancels it, both
                    // setGone and onEnd are skipped.
                    setGone()
                    onEnd?.invoke()
                }
                .withLayer()
        } else {
            setGone()
            onEnd?.invoke()
        }
    }
}

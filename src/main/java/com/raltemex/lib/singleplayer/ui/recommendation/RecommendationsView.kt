/*
 * Shows a horizontal list of recommended assets in a panel that slides sideways between a
 * collapsed offset and fully open at translationX 0. dispatchTouchEvent sees every event first: it
 * records where a drag starts and decides whether a rightward drag moves the panel or scrolls the
 * list. onInterceptTouchEvent then takes the gesture unless the panel is open and the list is
 * scrolling, and onTouchEvent drags the panel or settles it. Every position change, whether
 * dragged or animated, goes through the overridden setTranslationX, which fades alpha and reports
 * COLLAPSED, TRANSFORMING or EXPANDED with a progress fraction.
 */
package com.raltemex.lib.singleplayer.ui.recommendation

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.raltemex.app.R
import com.raltemex.lib.pojo.catalogue.AssetNetwork

class RecommendationsView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val recyclerView: EpoxyRecyclerView

    private var controller: RecommendationsController? = null
    /**
     * Finger rawX and panel offset at the start of a drag; onTouchEvent moves the panel by how far
     * the finger has travelled since then. Both are reset to 0 on ACTION_UP.
     */
    private var touchStartX = 0f
    private var translationXAtTouchStart = 0f
    /**
     * True when a rightward drag starts with the first item fully visible, so the drag moves the
     * panel instead of scrolling the list.
     */
    private var isSwiping = false
    private var isExpanded = false
    private val gestureDetector = GestureDetector(context, GestureDetectorListener(this))
    /**
     * Maps offset to alpha: its duration equals the collapsed offset in milliseconds, so a play
     * time in ms stands for pixels of offset.
     */
    private var offsetAnimator: ValueAnimator? = null
    /**
     * Pixels the panel is shifted when collapsed; while it is 0, setTranslationX skips alpha and
     * state updates.
     */
    private var collapsedTranslationX: Float = 0f

    var onWatchRecommendationAction: ((AssetNetwork) -> Unit)? = null
    var onVisibilityStateChangeAction: ((state: RecommendationsState, progress: Float) -> Unit)? = null
    var onInteractionAction: ((started: Boolean) -> Unit)? = null

    init {
        View.inflate(context, R.layout.merge_recommendations_view, this)
        recyclerView = findViewById(R.id.rvRecommendations)

        recyclerView.setItemSpacingDp(8)

        // disable item animations
        recyclerView.itemAnimator = null
    }

    /**
     * Animates over 200 ms from the current offset to the collapsed one; each frame goes through
     * setTranslationX, so alpha and the state callbacks follow.
     */
    fun animateCollapse() {
        isExpanded = false
        val animator = ValueAnimator.ofFloat(translationX, collapsedTranslationX)
                .also {
                    it.duration = 200
                    it.addUpdateListener { newState -> translationX = newState.animatedValue as Float }
                }
        animator.start()
    }

    fun animateExpand() {
        isExpanded = true
        val animator = ValueAnimator.ofFloat(translationX, 0f)
                .also {
                    it.duration = 200
                    it.addUpdateListener { newState -> translationX = newState.animatedValue as Float }
                }
        animator.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A fling that started an animation consumes the event, so the drag code below does not
        // also move the panel.
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }

        if (event.action == MotionEvent.ACTION_MOVE) {
            // Follows the finger with no clamping: with a touch start at rawX 500 and offset 0,
            // moving to rawX 620 gives translationX 120.
            translationX = event.rawX + translationXAtTouchStart - touchStartX
        } else if (event.action == MotionEvent.ACTION_UP) {

            // expand once dragged open by more than a third of the collapsed offset
            if (collapsedTranslationX - translationX > translationX / 2) {
                // With a collapsed offset of 900, releasing at 500 gives 400 > 250 and expands;
                // releasing at 700 gives 200 < 350 and collapses.
                animateExpand()
            } else {
                animateCollapse()
            }
        }

        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // A zero-sized pass would give a zero offset, so it is skipped.
        if (w == 0 || h == 0) {
            return
        }

        val typedValue = TypedValue()
        // The resource holds a fraction of the width; a width of 1000 and a value of 0.8 give a
        // collapsed offset of 800.
        resources.getValue(R.dimen.recommendation_view_offset_percentage, typedValue, true)
        val percentage = typedValue.float

        collapsedTranslationX = this@RecommendationsView.width * percentage

        // On the first sizing offsetAnimator is still null, so setTranslationX sets alpha to 1;
        // the next line then sets it to 0.5, the collapsed value.
        translationX = collapsedTranslationX
        alpha = 0.5f
        // With an offset of 800 and translationX 400, the play time is 400 of 800 ms, so the
        // default accelerate-decelerate easing gives alpha 0.75.
        offsetAnimator = ValueAnimator.ofFloat(1f, 0.5f)
                .also {
                    it.duration = collapsedTranslationX.toLong()
                }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // While collapsed, every event is intercepted, so list items get no touches.
        val isScrollingList = isExpanded && !isSwiping
        gestureDetector.onTouchEvent(event)

        if (isScrollingList) {
            return super.onInterceptTouchEvent(event)
        }
        // Rebases the drag at the moment of interception, so the panel does not jump by the
        // distance the finger has already moved.
        touchStartX = event.rawX
        translationXAtTouchStart = translationX

        return true
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when {
            event.action == MotionEvent.ACTION_DOWN -> {
                onInteractionAction?.invoke(true)
                touchStartX = event.rawX
                translationXAtTouchStart = translationX
            }
            event.action == MotionEvent.ACTION_MOVE -> {
                val firstItemVisible =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0
                // Decided again on each move: a leftward or zero move asks not to be intercepted,
                // so the list scrolls; a rightward move lets this view intercept.
                val canHorizontallyScroll = touchStartX - event.rawX >= 0
                isSwiping = firstItemVisible && !canHorizontallyScroll
                requestDisallowInterceptTouchEvent(canHorizontallyScroll)
            }
            event.action == MotionEvent.ACTION_UP -> {
                onInteractionAction?.invoke(false)
                touchStartX = 0f
                translationXAtTouchStart = 0f
                isSwiping = false
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun setTranslationX(translationX: Float) {
        super.setTranslationX(translationX)

        if (collapsedTranslationX == 0f) {
            return
        }

        // 1 when open and 0 when collapsed; 400 of an 800 offset gives 0.5.
        val alphaFraction = 1f - translationX / collapsedTranslationX
        offsetAnimator?.currentPlayTime = translationX.toLong()

        alpha = offsetAnimator?.animatedValue as Float? ?: 1f

        // Uses exact comparison, so only offsets landing exactly on 0 or the collapsed value
        // report EXPANDED or COLLAPSED.
        when (translationX) {
            collapsedTranslationX -> onVisibilityStateChangeAction?.invoke(RecommendationsState.COLLAPSED, alphaFraction)
            0f -> onVisibilityStateChangeAction?.invoke(RecommendationsState.EXPANDED, alphaFraction)
            else -> onVisibilityStateChangeAction?.invoke(RecommendationsState.TRANSFORMING, alphaFraction)
        }
    }

    fun setRecommendations(recommendations: List<AssetNetwork>) {
        // Equal lists skip the model rebuild and the scroll reset. With no controller the
        // comparison is against null, so only the scroll reset runs.
        if (recommendations != controller?.recommendations) {
            controller?.recommendations = recommendations
            controller?.requestModelBuild()
            recyclerView.scrollToPosition(0)
        }
    }

    fun setRecommendationsController(recommendationsController: RecommendationsController) {
        controller = recommendationsController
        recyclerView.setController(recommendationsController)
        // Picking an item closes the panel before the asset is passed to the host.
        recommendationsController.onClickAction = {
            animateCollapse()
            onWatchRecommendationAction?.invoke(it)
        }
    }

    private class GestureDetectorListener(val view: RecommendationsView) : GestureDetector.OnGestureListener {
        override fun onShowPress(e: MotionEvent?) {
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            return false
        }

        override fun onDown(e: MotionEvent?): Boolean {
            // no-op
            return false
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A negative velocity is a leftward fling, which opens the panel unless it is already
            // at 0; a rightward fling collapses it unless it is already collapsed. Returning false
            // lets onTouchEvent handle the event as a drag.
            if (velocityX < 0 && view.translationX != 0.0f) {
                view.animateExpand()
            } else if (velocityX > 0 && view.collapsedTranslationX != view.translationX) {
                view.animateCollapse()
            } else {
                return false
            }
            return true
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {
            // no-op
        }
    }

    enum class RecommendationsState {
        COLLAPSED,
        TRANSFORMING,
        EXPANDED
    }

    companion object {
        const val FIRST_POSITION = 0
    }
}

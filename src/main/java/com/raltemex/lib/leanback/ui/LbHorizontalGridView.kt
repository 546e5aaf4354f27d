package com.raltemex.lib.leanback.ui

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.CallSuper
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView

/**
 * A utility class for handling boot-up and shutdown optimizations in [HorizontalGridView] instances to conserve memory resources.
 *
 * This class extends the `HorizontalGridView` class to offer additional functionality for managing the lifecycle of the adapter
 * with Activities or Fragments. It aims to free up memory after the substantial use of a list is completed, thereby enhancing
 * the overall performance of the Android TV app it serves.
 *
 * Use `LbHorizontalGridView` as a drop-in replacement for standard `HorizontalGridView` to take advantage of these memory
 * optimization techniques. You can set an Adapter for instances of this class without concerns as it will automatically handle
 * the lifecycle and memory optimization.
 *
 * @constructor Initializes the `LbHorizontalGridView` with the provided context, attribute set, and default style.
 */
class LbHorizontalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalGridView(context, attrs, defStyle) {

    /**
     * Initializes the `LbHorizontalGridView`.
     */
    @CallSuper
    private fun init() {
        initViewPool()
    }

    /**
     * The pool comes from LIFECYCLE_OWNER_RECYCLER_POOL for this context, with createViewPool
     * passed as the factory.
     */
    private fun initViewPool() {
        setRecycledViewPool(LifecycleOwnerRecyclerPool.LIFECYCLE_OWNER_RECYCLER_POOL.getPool(context, ::createViewPool).viewPool)
    }

    private fun createViewPool(): RecyclerView.RecycledViewPool = UnboundedViewPool()

    private var removedAdapter: Adapter<*>? = null

    private val removeAdapterRunnable = Runnable {
        // Runs only while a removal is pending. The flag is reset first so the nested swapAdapter
        // does not try to cancel this runnable.
        if (isRemoveAdapterRunnablePosted) {
            isRemoveAdapterRunnablePosted = false
            removeAdapter()
        }
    }

    private fun removeAdapter() {
        adapter?.let {
            // Passing true recycles the current item views into the pool.
            swapAdapter(null, true) // Clear the Adapter when detached from a screen.
            // This must come after swapAdapter, because the swapAdapter override sets
            // removedAdapter to null.
            removedAdapter = it
        }

        // The pool is kept for reuse while the screen's lifecycle is alive.
        clearPoolIfActivityIsDestroyed()
    }

    private fun clearPoolIfActivityIsDestroyed() {
        if (context.isLifecycleDestroyed()) {
            recycledViewPool.clear()
        }
    }

    private fun clearRemovedAdapterAndCancelRunnable() {
        removedAdapter = null
        if (isRemoveAdapterRunnablePosted) {
            removeCallbacks(removeAdapterRunnable)
            isRemoveAdapterRunnablePosted = false
        }
    }

    private var isRemoveAdapterRunnablePosted = false

    init {
        init()
    }

    /**
     * See [HorizontalGridView.onAttachedToWindow]
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removedAdapter?.let {
            // Uses false because the earlier null swap already recycled the views.
            swapAdapter(it, false)
        }

        // Still needed when nothing was stashed, to cancel a removal posted by a recent detach.
        clearRemovedAdapterAndCancelRunnable()
    }

    /**
     * See [HorizontalGridView.onDetachedFromWindow]
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isRemoveAdapterRunnablePosted = true
        // Reattaching within 2000 ms cancels this, so a brief detach keeps the adapter.
        postDelayed(
            /* action = */ removeAdapterRunnable,
            /* delayMillis = */ DEFAULT_ADAPTER_REMOVAL_DELAY_MS
        )

        clearPoolIfActivityIsDestroyed()
    }

    /**
     * See [HorizontalGridView.setAdapter]
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        // An explicit adapter replaces any stashed one, so a later attach will not restore the old
        // adapter.
        clearRemovedAdapterAndCancelRunnable()
    }

    /**
     * See [HorizontalGridView.swapAdapter]
     */
    override fun swapAdapter(adapter: Adapter<*>?, removeAndRecycleExistingViews: Boolean) {
        super.swapAdapter(adapter, removeAndRecycleExistingViews)
        clearRemovedAdapterAndCancelRunnable()
    }

    companion object {

        /**
         * The default delay in milliseconds before removing the adapter when the view is detached from the window
         * (see [onDetachedFromWindow] method).
         */
        private const val DEFAULT_ADAPTER_REMOVAL_DELAY_MS = 2000L
    }
}

/*
 * Pairs a view pool with a weak link to its context, so the registry entry does not keep that
 * context alive; on the observed onDestroy it asks the owning registry to clear and drop it.
 */
package com.raltemex.lib.leanback.ui

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class PoolReference(
    context: Context,
    val viewPool: RecyclerView.RecycledViewPool,
    private val parent: LifecycleOwnerRecyclerPool
) : DefaultLifecycleObserver {

    private val contextReference = WeakReference(context)
    val context get() = contextReference.get()

    override fun onDestroy(owner: LifecycleOwner) {
        clearIfDestroyed()
    }

    fun clearIfDestroyed() {
        parent.clearIfDestroyed(this)
    }
}

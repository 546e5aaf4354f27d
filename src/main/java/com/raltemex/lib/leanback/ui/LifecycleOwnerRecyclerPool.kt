/*
 * Keeps a process-wide list of view pools, one per context, reached through the shared
 * LIFECYCLE_OWNER_RECYCLER_POOL instance. A lookup matches contexts by identity and, in the same
 * pass, clears and drops entries whose context is collected or destroyed. A new entry also
 * observes its context's lifecycle, so destruction removes it without waiting for a later lookup.
 */
package com.raltemex.lib.leanback.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * A null context counts as destroyed; a non-owner is unwrapped through ContextWrapper base
 * contexts, and one with no owner underneath yields false.
 */
fun Context?.isLifecycleDestroyed(): Boolean = when (this) {
    null -> true
    !is LifecycleOwner -> (this as? ContextWrapper)?.baseContext?.isLifecycleDestroyed() ?: false
    else -> lifecycle.currentState == Lifecycle.State.DESTROYED
}

/**
 * Shares one view pool per lifecycle-owning context, and clears and drops it once that context is
 * destroyed.
 */
class LifecycleOwnerRecyclerPool {

    private val pools = ArrayList<PoolReference>(5)

    fun getPool(context: Context, poolFactory: () -> RecyclerView.RecycledViewPool): PoolReference {
        var found: PoolReference? = null
        val iterator = pools.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next()
            // Identity, not equals, so two equal-looking contexts still get separate pools.
            if (reference.context === context) {
                found = reference
            } else if (reference.context.isLifecycleDestroyed()) {
                reference.viewPool.clear()
                iterator.remove()
            }
        }
        // Without a lifecycle owner no observer is added, and the entry is only swept by later
        // lookups.
        return found ?: PoolReference(context, poolFactory(), this).also { reference ->
            context.lifecycleOwner()?.lifecycle?.addObserver(reference)
            pools.add(reference)
        }
    }

    fun clearIfDestroyed(reference: PoolReference) {
        if (reference.context.isLifecycleDestroyed()) {
            reference.viewPool.clear()
            pools.remove(reference)
        }
    }

    private fun Context.lifecycleOwner(): LifecycleOwner? = when (this) {
        is LifecycleOwner -> this
        is ContextWrapper -> baseContext?.lifecycleOwner()
        else -> null
    }

    companion object {
        @JvmField
        val LIFECYCLE_OWNER_RECYCLER_POOL = LifecycleOwnerRecyclerPool()
    }
}

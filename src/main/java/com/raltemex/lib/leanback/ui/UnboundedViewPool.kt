package com.raltemex.lib.leanback.ui

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayDeque

/**
 * A view pool with no per-type limit, so grids sharing it never discard a recycled view.
 */
class UnboundedViewPool : RecyclerView.RecycledViewPool() {

    private val scrap = SparseArray<ArrayDeque<RecyclerView.ViewHolder>>()

    override fun clear() {
        scrap.clear()
    }

    override fun setMaxRecycledViews(viewType: Int, max: Int) {
        // Unbounded: the limit is ignored.
    }

    override fun getRecycledViewCount(viewType: Int): Int = scrap.get(viewType)?.size ?: 0

    override fun getRecycledView(viewType: Int): RecyclerView.ViewHolder? = scrap.get(viewType)?.pollFirst()

    override fun putRecycledView(scrapHolder: RecyclerView.ViewHolder) {
        val viewType = scrapHolder.itemViewType
        val queue = scrap.get(viewType) ?: ArrayDeque<RecyclerView.ViewHolder>().also { scrap.put(viewType, it) }
        queue.add(scrapHolder)
    }
}

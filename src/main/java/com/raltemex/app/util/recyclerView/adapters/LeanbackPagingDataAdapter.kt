/*
 * Feeds Paging 3 data into a Leanback ArrayObjectAdapter. Each submitted PagingData goes to an
 * AsyncPagingDataDiffer, which diffs pages and reports changes through its ListUpdateCallback.
 * Each callback only notifies this adapter's observers. size, get and indexOf read from the differ
 * rather than from the inherited list, so this code never copies items into that list.
 */
package com.raltemex.app.util.recyclerView.adapters

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.raltemex.lib.log.AppLogger
import kotlinx.coroutines.Dispatchers

/**
 * Base Leanback [ArrayObjectAdapter] whose items come from [PagingData] through an [AsyncPagingDataDiffer].
 */
abstract class LeanbackPagingDataAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>,
    presenter: Presenter
) : ArrayObjectAdapter(presenter) {

    /**
     * Diffing runs on Dispatchers.Default, and the results are applied on Dispatchers.Main.
     */
    val differ = AsyncPagingDataDiffer(
        diffCallback = AsyncDifferConfig.Builder(diffCallback).build().diffCallback,
        updateCallback = object : ListUpdateCallback {
            // The payload is dropped, so Leanback observers only get a range-changed notice.
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                notifyArrayItemRangeChanged(position, count)
            }

            override fun onInserted(position: Int, count: Int) {
                insertItems(position, count)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                moveItem(fromPosition, toPosition)
            }

            override fun onRemoved(position: Int, count: Int) {
                notifyItemsRemoved(position, count)
            }
        },
        mainDispatcher = Dispatchers.Main,
        workerDispatcher = Dispatchers.Default
    )

    /** Triggered when the item at [positionStart] was moved to [toPosition] */
    private fun moveItem(positionStart: Int, toPosition: Int) {
        notifyItemMoved(positionStart, toPosition)
    }

    private fun insertItems(start: Int, count: Int) {
        notifyItemRangeInserted(start, count)
    }

    private fun notifyItemsRemoved(start: Int, count: Int) {
        notifyItemRangeRemoved(start, count)
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        differ.addLoadStateListener(listener)
    }

    suspend fun submitData(data: PagingData<T>) {
        differ.submitData(data)
    }

    /**
     * An index at or past the current count returns null and logs an error without reaching the
     * differ. getItem also gives null for placeholders that are not loaded yet. Reading an item
     * lets the differ request nearby pages.
     */
    override fun get(index: Int): T? {
        val itemCount = differ.itemCount
        if (index >= itemCount) {
            logger.error("T64824: [itemCount $itemCount] [index $index]")
            return null
        }
        return differ.getItem(index)
    }

    /**
     * Searches a snapshot of the current list, so it returns -1 when the item is absent or not
     * loaded.
     */
    override fun indexOf(item: Any?) = differ.snapshot().indexOf(item)

    override fun size() = differ.itemCount

    companion object {
        private val logger = AppLogger("LeanbackPagingDataAdapter")
    }
}

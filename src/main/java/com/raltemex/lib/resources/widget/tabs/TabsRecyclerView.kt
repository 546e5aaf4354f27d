/*
 * Horizontal tab strip built from a left-to-right LinearLayoutManager, no item animator, and a
 * TabsItemDecoration with its default color that is not disabled.
 */
package com.raltemex.lib.resources.widget.tabs

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.lib.res.R

/**
 * Basic recycler view for tabs.
 */
internal class TabsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.recyclerViewStyle,
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // With no animator, item changes apply at once without animation.
        itemAnimator = null
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(TabsItemDecoration(context))
    }
}

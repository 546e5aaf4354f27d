/*
 * Adapts Leanback rows to poster cells. Each holder wraps a new PosterView, and binding passes
 * only the item's id in Normal mode. Unbinding clears the view, so a recycled holder starts empty.
 */
package com.raltemex.app.feature.ui.leanback

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem

class PosterPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val posterView = PosterView(parent.context)
        return ViewHolder(posterView)
    }

    /**
     * Items must be AssetNetwork instances. Only their id reaches the poster, wrapped in a new
     * RowItem.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        (viewHolder.view as PosterView).setData(PosterView.PosterData(
                rowItem = RowItem((item as AssetNetwork).id),
                mode = PosterView.PosterMode.Normal,
                noOverlay = null
        ))
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder.view as PosterView).clear()
    }
}

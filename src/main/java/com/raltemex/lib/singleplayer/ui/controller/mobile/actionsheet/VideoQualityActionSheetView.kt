/*
 * Presents the available video qualities as a single-choice action sheet whose title names the
 * network the list applies to. init inflates the panel, attaches QualityAdapter to a vertical
 * RecyclerView and routes selections through VideoQualitySelectHandler, given this view.
 * setQualities must be called with a non-empty list. It sets the title and the selected row, and
 * each row then shows a selected or unselected icon.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.lib.singleplayer.DrawableIds
import com.raltemex.lib.singleplayer.LayoutIds
import com.raltemex.lib.singleplayer.SingleplayerStyles
import com.raltemex.lib.singleplayer.StringIds
import com.raltemex.lib.singleplayer.ViewIds
import com.raltemex.lib.singleplayer.entity.NetworkType

class VideoQualityActionSheetView(context: Context, attrs: AttributeSet?) : ActionSheetView(context, attrs) {

    internal var onQualitySelectedAction: ((VideoQuality) -> Unit)? = null

    private val qualityList: RecyclerView
    private val title: TextView
    private val qualityAdapter = QualityAdapter()

    init {
        inflateContent(LayoutIds.actionSheetVideoQuality).also { panel ->
            qualityList = panel.findViewById(ViewIds.rvVideoQualities)
            title = panel.findViewById(ViewIds.txtTitle)
        }

        qualityList.run {
            adapter = qualityAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        qualityAdapter.setOnItemSelectedAction(VideoQualitySelectHandler(this))
    }

    fun setQualities(videoQualities : List<VideoQuality>, selectedVideoQuality: VideoQuality) {
        // The network label comes from the first entry only, and first() throws on an empty list.
        val networkType = if (videoQualities.first().networkType == NetworkType.WIFI)
            resources.getString(StringIds.networkWifi)
        else
            resources.getString(StringIds.networkCellular)

        title.text = resources.getString(StringIds.videoQualityTitle, networkType)
        // The selected quality is found by data-class equality on all four fields. An entry that
        // differs only in networkType matches no row, so every row shows the unselected icon.
        qualityAdapter.setItems(videoQualities, selectedVideoQuality)
    }

    fun setOnQualitySelectedAction(action: (VideoQuality) -> Unit) {
        onQualitySelectedAction = action
    }

    data class VideoQuality(val label: String, val value: String, val summary: String, val networkType: NetworkType)

    private class QualityAdapter : BaseActionSheetAdapter<VideoQuality>() {
        override fun onViewHolderCreated(viewHolder: ItemViewHolder) {
            viewHolder.label.setTextAppearance(SingleplayerStyles.textAppearanceSelected)
        }

        override fun bindItem(item: VideoQuality, viewHolder: ItemViewHolder, isSelected: Boolean) {
            // Label and summary are filled on every bind, and the isSelected flag from the base
            // adapter picks the icon.
            viewHolder.label.text = item.label
            viewHolder.description.text = item.summary
            if (isSelected) {
                viewHolder.icon.setImageResource(DrawableIds.icSelected)
            } else {
                viewHolder.icon.setImageResource(DrawableIds.icUnselected)
            }
        }
    }
}

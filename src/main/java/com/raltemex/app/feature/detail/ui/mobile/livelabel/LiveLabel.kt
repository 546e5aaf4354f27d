/*
 * Horizontal label that shows a live-now badge, a live-at time, or nothing, depending on an
 * asset's live fields.
 */
package com.raltemex.app.feature.detail.ui.mobile.livelabel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.raltemex.app.databinding.ViewLiveLabelBinding
import com.raltemex.lib.pojo.catalogue.AssetNetwork

class LiveLabel @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private val binding = ViewLiveLabelBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
    }

    /**
     * A null asset hides both children.
     */
    fun setAsset(asset: AssetNetwork?) {
        if (asset == null) {
            binding.liveNow.visibility = View.GONE
            binding.liveAt.visibility = View.GONE
            return
        }

        when {
            // liveEpisodeId wins: when both it and nextLiveEpisodeStart are set, only live-now
            // shows and the start time is ignored.
            asset.liveEpisodeId != null -> {
                binding.liveNow.visibility = View.VISIBLE
                binding.liveAt.visibility = View.GONE
            }

            // Only in this branch is the start date passed down to LiveAt for formatting.
            asset.nextLiveEpisodeStart != null -> {
                binding.liveNow.visibility = View.GONE
                binding.liveAt.visibility = View.VISIBLE
                binding.liveAt.setDate(asset.nextLiveEpisodeStart)
            }

            else -> {
                binding.liveNow.visibility = View.GONE
                binding.liveAt.visibility = View.GONE
            }
        }
    }
}

/*
 * Shows an asset as a watch-now row: it inflates ViewWatchSeriesNowBinding into itself and hands
 * that layout's title, description, episode-info and thumbnail views to AssetInfoView through the
 * overridden properties. Callers set asset and call setIsTrailer before updateOptionButton,
 * because that method reads both values to rebind the view and to decide whether the thumbnail's
 * option button shows.
 */
package com.raltemex.app.feature.detail.ui.mobile.continuewatching

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.raltemex.app.R
import com.raltemex.app.databinding.ViewWatchSeriesNowBinding
import com.raltemex.app.feature.detail.ui.mobile.AssetInfoView
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.VideoThumbnailView
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.setVisible

class ContinueWatchingItemView2(
    context: Context
) : AssetInfoView(context) {

    /**
     * The two-argument inflate attaches the layout to this view at construction, so the property
     * getters below can return its views at once.
     */
    private val binding: ViewWatchSeriesNowBinding = ViewWatchSeriesNowBinding.inflate(
        LayoutInflater.from(context), this)

    override val descriptionTv: TextView
        get() = binding.episodeDescription
    override val episodeInfoTv: TextView
        get() = binding.episodeInfo
    override val titleTv: TextView
        get() = binding.episodeDetailTitle
    override val videoThumbnail: VideoThumbnailView
        get() = binding.videoThumbnailView

    var asset: AssetNetwork? = null

    override fun setDownloadButtonClick(listener: ((assetId: String) -> Unit)?) {
        super.setDownloadButtonClick(listener)
    }

    private var isTrailer = false

    /**
     * A null flag counts as false, which labels the button with the play-now string instead of the
     * trailer string.
     */
    fun setIsTrailer(isTrailer: Boolean?) {
        this.isTrailer = isTrailer ?: false
        if (this.isTrailer) {
            binding.txtWatchNow.text = context.getString(R.string.season_trailer)
        } else {
            binding.txtWatchNow.text = context.getString(R.string.btn_play_now)
        }
    }

    override fun setPlayButtonClick(listener: ((assetId: String) -> Unit)?) {
        super.setPlayButtonClick(listener)
    }

    override fun setPlayFromBeginningButtonClick(listener: ((assetId: String) -> Unit)?) {
        super.setPlayFromBeginningButtonClick(listener)
    }

    override fun setPlayNextButtonClick(listener: ((assetId: String) -> Unit)?) {
        super.setPlayNextButtonClick(listener)
    }

    /**
     * The button shows only for a non-trailer whose comingSoon is null or blank. For example,
     * comingSoon = "" makes isNotBlank() false, the != true test passes and the button shows,
     * while any non-blank value hides it.
     */
    fun updateOptionButton() {
        bind(asset, false, isTrailer)
        videoThumbnail.getOptionButton().setVisible(
            isTrailer.not() && asset?.comingSoon?.isNotBlank() != true
        )
    }
}

/*
 * Shows an episode's or trailer's details by handing its inflated title, info, description and
 * thumbnail views to AssetInfoView and binding them again on demand. Callers first store the asset
 * and trailer flag through the setters, then call refresh. Refresh reads both values, together
 * with the injected device configuration, and passes them to the base bind.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodedetail

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.raltemex.app.databinding.ViewEpisodeDetailBinding
import com.raltemex.app.feature.detail.ui.mobile.AssetInfoView
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.Orientation
import com.raltemex.lib.utils.setGone
import javax.inject.Inject

class EpisodeDetailView constructor(context: Context) : AssetInfoView(context) {

    /**
     * Inflated with this view as parent before the init block runs, so the overridden view getters
     * below already have views to return.
     */
    private val binding = ViewEpisodeDetailBinding.inflate(LayoutInflater.from(context), this)
    @Inject internal lateinit var deviceConfiguration: DeviceConfiguration

    init {
        // Fills deviceConfiguration, which refresh reads to choose the upgrade button style.
        ViewInjector.factory[this].injectEpisodeDetail(this)
    }

    private var asset: AssetNetwork? = null
    fun setAsset(asset: AssetNetwork?) {
        this.asset = asset
    }

    private var isTrailer: Boolean = false
    fun setIsTrailer(isTrailer: Boolean?) {
        // A null flag is treated as not a trailer.
        this.isTrailer = isTrailer ?: false
    }

    override val titleTv: TextView get() = binding.episodeDetailTitle
    override val episodeInfoTv: TextView get() = binding.episodeInfo
    override val descriptionTv: TextView get() = binding.episodeDescription
    override val videoThumbnail: VideoThumbnailView get() = binding.videoThumbnailView
    override fun setPlayButtonClick(onClick: ((String) -> Unit)?) = super.setPlayButtonClick(onClick)

    fun refresh() {
        // The icon-only upgrade button is used only on a phone in landscape; a tablet, or a phone
        // in portrait, gets false.
        val showBtnUpgradeIconOnly = deviceConfiguration.isPhone && deviceConfiguration.orientation == Orientation.LANDSCAPE
        super.bind(asset, showBtnUpgradeIconOnly, isTrailer)
        // Runs after the base bind, so hiding the options button is the last change made to it in
        // each refresh.
        videoThumbnail.getOptionButton().setGone()
    }
}

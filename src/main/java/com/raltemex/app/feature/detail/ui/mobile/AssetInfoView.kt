/*
 * Base view for an asset's detail header: subclasses supply the thumbnail and three text views,
 * and bind fills them according to the asset's type. Click callbacks given to the setters are kept
 * in private fields and passed on to the thumbnail or its option button, while progress goes
 * straight to the thumbnail. The init block asks the injector to inject this view. bind reads the
 * lateinit infoTextFormatter and stringUtils, and reading either before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.raltemex.app.feature.detail.ui.mobile

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.EpisodeInfoFormatter
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.VideoThumbnailView
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.app.util.AssetTextFormatter
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible

abstract class AssetInfoView(context: Context) : ConstraintLayout(context) {

    abstract val videoThumbnail: VideoThumbnailView
    abstract val titleTv: TextView
    abstract val episodeInfoTv: TextView
    abstract val descriptionTv: TextView

    lateinit var infoTextFormatter: EpisodeInfoFormatter
    lateinit var stringUtils: AssetTextFormatter

    private var playButtonClick: ((id: String) -> Unit)? = null
    private var playFromBeginningButtonClick: ((id: String) -> Unit)? = null
    private var playNextButtonClick: ((nextEpisodeId: String) -> Unit)? = null
    private var downloadButtonClick: ((nextEpisodeId: String) -> Unit)? = null

    init {
        ViewInjector.factory.forFragment(this).injectDetailView(this)
    }

    open fun bind(asset: AssetNetwork?, isDownloaded: Boolean, isInDownloadQueue: Boolean) {
        // The thumbnail is bound before the type check, so it is updated for every asset type and
        // also for a null asset.
        videoThumbnail.bindAsset(asset, isDownloaded, isInDownloadQueue)

        when {
            asset?.type == AssetType.EPISODE -> {
                // A blank or null title falls back to the episode_number string resource with
                // asset.number as its argument, so an untitled episode 3 still shows a heading.
                val title = if (asset.title.isNullOrBlank()) {
                    context.getString(R.string.episode_number, asset.number)
                } else {
                    asset.title
                }
                val episodeInfo = infoTextFormatter.formatEpisodeLabel(asset)
                val description = asset.description
                // The title is hidden only when the chosen text is blank, and the fallback usually
                // makes it non-blank.
                titleTv.setVisible(title.isNullOrBlank().not())
                // Episode info is shown without checking the formatter's result, so an empty label
                // still leaves the view visible.
                episodeInfoTv.setVisible()
                descriptionTv.setVisible(description.isNullOrBlank().not())
                titleTv.text = title
                episodeInfoTv.text = episodeInfo
                descriptionTv.text = description
            }
            asset?.type == AssetType.SEASON -> {
                // The season line joins formatPositiveCount applied to asset.year with the rating
                // text. If these return A and B, the label reads "A | B".
                val seasonNumber = stringUtils.formatPositiveCount(asset.year)
                val rating = stringUtils.getRatingText(asset.rating)
                val title = context.getString(R.string.season_trailer)
                val episodeInfo = "$seasonNumber | $rating"
                titleTv.setVisible(true)
                episodeInfoTv.setVisible()
                // The description is hidden and its text set to null, so no description left by an
                // earlier bind remains.
                descriptionTv.setVisible(false)
                titleTv.text = title
                episodeInfoTv.text = episodeInfo
                descriptionTv.text = null
            }
            else -> {
                // A null asset or any other type hides all three text views, but their old text is
                // not cleared.
                titleTv.setGone()
                episodeInfoTv.setGone()
                descriptionTv.setGone()
            }
        }
    }

    /**
     * Each setter stores the callback and then forwards the stored value, so passing null also
     * passes null to the thumbnail.
     */
    open fun setDownloadButtonClick(downloadButtonClick: ((nextEpisodeId: String) -> Unit)?) {
        this.downloadButtonClick = downloadButtonClick
        videoThumbnail.getOptionButton().setDownloadButtonClick(this.downloadButtonClick)
    }

    open fun setPlayButtonClick(playButtonClick: ((id: String) -> Unit)?) {
        this.playButtonClick = playButtonClick
        videoThumbnail.setPlayButtonClick(this.playButtonClick)
    }

    open fun setPlayFromBeginningButtonClick(playFromBeginningButtonClick: ((id: String) -> Unit)?) {
        this.playFromBeginningButtonClick = playFromBeginningButtonClick
        videoThumbnail.getOptionButton().setPlayFromBeginningButtonClick(this.playFromBeginningButtonClick)
    }

    open fun setPlayNextButtonClick(playNextButtonClick: ((nextEpisodeId: String) -> Unit)?) {
        this.playNextButtonClick = playNextButtonClick
        videoThumbnail.getOptionButton().setPlayNextButtonClick(this.playNextButtonClick)
    }

    /**
     * Progress is forwarded unchanged, including null.
     */
    open fun setProgress(progressValue: Int?) {
        videoThumbnail.setProgress(progressValue)
    }
}

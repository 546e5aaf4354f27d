/*
 * Base view for an expanded asset row; subclasses choose the layout through `layout`. Each
 * constructor injects the formatter, inflates that layout into this view and binds its children,
 * in that order, since binding needs the inflated views. `setAsset` passes the asset and the
 * current click callbacks to the thumbnail. For episodes it also fills in the title, the
 * season/episode/duration line and the synopsis.
 */
package com.raltemex.app.feature.detail.ui.mobile

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.raltemex.app.R
import com.raltemex.app.injection.view.ViewInjector
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.EpisodeInfoTextFormatter
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.VideoThumbnailView
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import javax.inject.Inject

abstract class AssetExpandedItemView : ConstraintLayout {

  @Inject lateinit var infoTextFormatter: EpisodeInfoTextFormatter

  @BindView(R.id.videoThumbnail) lateinit var videoThumbnail: VideoThumbnailView
  @BindView(R.id.titleTv) lateinit var titleTv: TextView
  @BindView(R.id.episodeInfoTv) lateinit var episodeInfoTv: TextView
  @BindView(R.id.descriptionTv) lateinit var descriptionTv: TextView

  /**
   * These callbacks are read only inside `setAsset`, so assign them before calling it. Changing
   * them later has no effect until the next `setAsset`.
   */
  open var playButtonClick: (offlineId: String?) -> Unit = {}
  open var downloadButtonClick: () -> Unit = {}

  constructor (context: Context) : super(context) {
    ViewInjector.from(this).inject(this)
    ConstraintLayout.inflate(this.context, layout, this)
    ButterKnife.bind(this)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    ViewInjector.from(this).inject(this)
    ConstraintLayout.inflate(this.context, layout, this)
    ButterKnife.bind(this)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    ViewInjector.from(this).inject(this)
    ConstraintLayout.inflate(this.context, layout, this)
    ButterKnife.bind(this)
  }

  open fun setAsset(asset: AssetNetwork?) {
    videoThumbnail.setAsset(asset)
    videoThumbnail.setPlayButtonClick(playButtonClick)
    videoThumbnail.optionsBtn.setDownloadButtonClick(downloadButtonClick)

    // A null asset is treated as playable; only a non-null asset reporting not playable disables
    // the thumbnail.
    if (asset != null && !asset.isPlayable()) {
      videoThumbnail.setPlayable(false)
    } else {
      videoThumbnail.setPlayable(true)
    }

    // Non-episode or null assets leave the three text views exactly as they were.
    if (asset != null && asset.type == AssetType.EPISODE) {
      // A blank title falls back to a string built from the episode number.
      val title = if (asset.title.isNullOrBlank()) {
        context.getString(R.string.episode_number, asset.number)
      } else {
        asset.title
      }
      val formatter = infoTextFormatter
      // Length of the main video, if there is one
      val assetDuration = asset.videos
          ?.firstOrNull { it.usage == "main" }
          ?.let { formatter.durationFormatter.getDuration((it.duration * 1000f).toLong()) }
      // The duration is appended as " - <duration>" only when it exists; otherwise an empty string
      // is inserted.
      val description = formatter.context.getString(R.string.season_and_episode_number_with_length,
          asset.season?.number, asset.number, if (assetDuration == null) "" else " - $assetDuration")
      val synopsis = asset.description

      titleTv.visibility = if (title.isNullOrBlank()) GONE else VISIBLE
      episodeInfoTv.visibility = VISIBLE
      // The info line is always shown, while the title and synopsis are hidden when blank.
      descriptionTv.visibility = if (synopsis.isNullOrBlank()) GONE else VISIBLE

      titleTv.text = title
      episodeInfoTv.text = description
      descriptionTv.text = synopsis
    }
  }

  /**
   * Read by the base constructors to inflate content, so each subclass's value must be available
   * during construction.
   */
  abstract val layout: Int
}

/*
 * A continue watching row that inflates its layout into itself and hands AssetInfoView the title,
 * episode info, description and thumbnail views from that layout. setAsset and setAssetProgress
 * forward to the base class, which does the binding and the click handling.
 */
package com.raltemex.app.feature.detail.ui.mobile.continuewatching

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.raltemex.app.databinding.ViewContinueWatchingBinding
import com.raltemex.app.feature.detail.ui.mobile.AssetInfoView
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.VideoThumbnailView
import com.raltemex.lib.pojo.catalogue.AssetNetwork

class ContinueWatchingItemView(context: Context) : AssetInfoView(context) {

  /**
   * The layout's views are added straight into this view as its children.
   */
  private val binding = ViewContinueWatchingBinding.inflate(LayoutInflater.from(context), this)

  override val descriptionTv: TextView
    get() = binding.episodeDescription
  override val episodeInfoTv: TextView
    get() = binding.episodeInfo
  override val titleTv: TextView
    get() = binding.episodeDetailTitle
  override val videoThumbnail: VideoThumbnailView
    get() = binding.videoThumbnailView

  fun setAsset(asset: AssetNetwork?) = super.bind(asset, false, false)
  fun setAssetProgress(progress: Int?) = super.setProgress(progress)

  /**
   * This override and the three below only forward to AssetInfoView.
   */
  override fun setDownloadButtonClick(listener: ((String) -> Unit)?) {
    super.setDownloadButtonClick(listener)
  }

  override fun setPlayButtonClick(listener: ((String) -> Unit)?) {
    super.setPlayButtonClick(listener)
  }

  override fun setPlayFromBeginningButtonClick(listener: ((String) -> Unit)?) {
    super.setPlayFromBeginningButtonClick(listener)
  }

  override fun setPlayNextButtonClick(listener: ((String) -> Unit)?) {
    super.setPlayNextButtonClick(listener)
  }
}

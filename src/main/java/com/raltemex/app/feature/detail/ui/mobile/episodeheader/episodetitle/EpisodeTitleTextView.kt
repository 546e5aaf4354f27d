/*
 * Fills an episode header's title from an asset: a season shows the season trailer label and stays
 * enabled, and anything else shows its numbered title, enabled only when the asset is non-null and
 * has a main video.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.episodetitle

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.raltemex.app.R
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork

class EpisodeTitleTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

  fun setAsset(asset: AssetNetwork?) {
    if (asset?.type == AssetType.SEASON) {
      text = context.getString(R.string.season_trailer)
      isEnabled = true
    } else {
      text = if (asset == null) "" else formatTitle(asset)
      isEnabled = asset != null && asset.hasMainVideo()
    }
  }

  fun formatTitle(asset: AssetNetwork): String {
    // A null or empty title uses the episode_number resource; number 3 with title Pilot gives "3.
    // Pilot".
    return if (TextUtils.isEmpty(asset.title)) {
      context.getString(R.string.episode_number, asset.number)
    } else {
      "${asset.number}. ${asset.title}"
    }
  }
}

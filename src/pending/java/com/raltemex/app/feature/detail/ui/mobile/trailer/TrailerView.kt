/*
 * Displays a video thumbnail with a play button on top. The view is inflated from a layout whose
 * card, image and play button are looked up by ID and bundled into a binding during init. setAsset
 * hands the asset to the play button in trailer mode, clears the old image and loads the asset's
 * landscape poster. It first removes from the link any path segment containing "overlay".
 * setPlayButtonClick forwards the click callback to the same button.
 */
package com.raltemex.app.feature.detail.ui.mobile.trailer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.raltemex.app.R
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.PlayButton
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.image.GlideImageView
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import core.app.main.databinding.ViewVideoThumbnailBinding

/**
 * Video thumbnail with play button integrated.
 *
 */
class TrailerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: ViewVideoThumbnailBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_thumbnail, this)

        // Each required child is checked in turn, and a missing one fails construction with a
        // NullPointerException naming the resource ID.
        val container = findViewById<CardView>(R.id.container)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.container))
        val imgCover = findViewById<GlideImageView>(R.id.imgCover)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.imgCover))
        val playBtn = findViewById<PlayButton>(R.id.playBtn)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.playBtn))
        binding = ViewVideoThumbnailBinding(this, container, imgCover, playBtn)
    }

    /**
     * Sets given asset as a thumbnail.
     *
     * @param asset The underlying asset.
     */
    fun setAsset(asset: AssetNetwork?) {
        binding.playBtn.apply {
            this.asset = asset
            isTrailer = true
        }
        // Clearing before the lookup means a null asset, or one with no landscape poster, leaves
        // an empty cover instead of the previous image.
        binding.imgCover.clear()

        // Only the first image whose orientation is "landscape" and whose type is "poster" is
        // used, and when none matches nothing is loaded.
        val landscapeImage = asset?.images?.firstOrNull { it.orientation == "landscape" && it.type == "poster" }
        if (landscapeImage != null) {
            val request = ImageRequest.Builder()
                .link(
                    when {
                        // Strips the overlay path segments from the image link
                        landscapeImage.link?.contains("overlay") == true -> {
                            val uri = Uri.parse(landscapeImage.link)
                            // For example, the encoded path /img/overlay_x/poster.jpg splits into
                            // "", img, overlay_x and poster.jpg. Dropping overlay_x and rejoining
                            // gives /img/poster.jpg, and the leading empty segment keeps the
                            // leading slash.
                            val pathSegments = uri?.encodedPath?.split("/")?.filterNot { it.contains("overlay") }
                            uri
                                ?.buildUpon()
                                ?.encodedPath(pathSegments?.joinToString("/"))
                                ?.build()
                                .toString()
                        }
                        else -> landscapeImage.link
                    }
                )
                .resize(1)
                .progressColor(landscapeImage.color)
                .build()

            ImageLoadTask.load(this@TrailerView, binding.imgCover, request)
        }
    }

    /**
     * View's play button click.
     *
     * @param onClick Callback to the click.
     */
    fun setPlayButtonClick(onClick: ((String?) -> Unit)?) {
        binding.playBtn.setButtonClick(onClick)
    }
}

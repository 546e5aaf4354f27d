/*
 * Shows an asset's title, description and background image with two gradient overlays. setAsset
 * fills these in and reveals the gradients, while reset clears them and hides the gradients so the
 * view can be reused.
 */
package com.raltemex.app.feature.ui.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.databinding.MergeBoxsetHeaderViewBinding
import com.raltemex.app.feature.ui.widget.cell.Background
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible

class AssetBackdropView(context: Context) : ConstraintLayout(context) {

    private val binding = MergeBoxsetHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    fun reset() {
        binding.background.clear()
        binding.title.text = null
        binding.description.text = null
        binding.bottomGradient.setGone()
        binding.startGradient.setGone()
    }

    fun setAsset(assetNetwork: AssetNetwork?) {
        binding.title.text = assetNetwork?.title
        binding.description.text = assetNetwork?.description
        // Falls back to the poster image when the asset has no background image
        assetNetwork?.images?.let { images ->
            images.find { it.type == "background" } ?: images.find { it.type == "poster" }
        }?.let {
            // The background is set only when a background or poster image exists; otherwise the
            // previous image stays unless reset ran first.
            binding.background.setBackground(Background(it.link, it.backgroundColor, it.orientation))
        }
        // The gradients are shown even when the asset is null.
        binding.bottomGradient.setVisible()
        binding.startGradient.setVisible()
    }
}

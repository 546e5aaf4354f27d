/*
 * Sizes a billboard background view to the display and loads one image into it. The gradient
 * overlay group is shown only after a load succeeds. The constructor fixes size and start margin
 * and inflates the layout, and loadImage hides the gradients and then starts a width-resized load
 * whose callback sets their visibility.
 */
package com.raltemex.app.feature.ui.leanback.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Group
import com.raltemex.app.R
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.GlideImageView
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.image.PositionedCropTransformation

class BillboardBackgroundView(
    context: Context
) : FrameLayout(context) {

    private val imageView: GlideImageView
    private val gradients: Group

    init {
        val imageMarginStart = resources.getDimensionPixelSize(R.dimen.lb_billboard_image_margin_start)
        val imageMarginBottom = resources.getDimensionPixelSize(R.dimen.lb_billboard_image_margin_bottom)

        // Width is the display width minus the start margin, and the margin shifts the view right
        // by that amount, so it ends at the right edge; e.g. 1920 px with a 200 px margin gives
        // 1720 px starting at x=200.
        layoutParams = ViewGroup.MarginLayoutParams(
            resources.displayMetrics.widthPixels - imageMarginStart,
            resources.displayMetrics.heightPixels - imageMarginBottom,
        ).apply {
            marginStart = imageMarginStart
        }

        inflate(context, R.layout.merge_lb_billboard_background_view, this)

        imageView = findViewById(R.id.image)
        gradients = findViewById(R.id.gradients)
    }

    fun loadImage(link: String?) {
        // Hidden first so an earlier image's gradient is not shown while this load is pending or
        // if it fails.
        gradients.visibility = GONE
        val request = ImageRequest.Builder()
            .link(link)
            .resize(Dimension.WIDTH)
            .transformation(PositionedCropTransformation(context, 0.5f, 0f))
            .build()
        // Gradients are shown only once the image has loaded successfully
        ImageLoadTask.load(this, imageView, request) {
            gradients.visibility = if (it) VISIBLE else GONE
        }
    }
}

/*
 * Circular character avatar cell that shows a placeholder until a remote background image loads.
 * setBackground paints the placeholder as an inset oval in the background's dominant colour,
 * starts a Glide load into imgBackground, and hides the placeholder once the image is ready.
 * clearContent and reset restore the placeholder and an empty image so the cell can be reused, and
 * setHasFixedHeight sizes the shadow, placeholder and image together. connectionTypeInfo is
 * lateinit, so it must be assigned before setBackground is called with a URL, or reading it
 * throws.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.raltemex.app.R
import com.raltemex.app.databinding.BaseCharacterAssetCellBinding
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.utils.ColorUtils
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.image.ShowmaxImageSizeModel
import com.raltemex.lib.utils.setOnSingleClickListener
import javax.inject.Inject

@Suppress("LateinitUsage")
open class AvatarCell(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding = BaseCharacterAssetCellBinding.inflate(LayoutInflater.from(context), this)
    @Inject internal lateinit var connectionTypeInfo: ConnectionTypeInfo

    /**
     * Does nothing when the background or its URL is null, so any image or oval from an earlier
     * call stays; call clearContent first to blank the cell.
     */
    open fun setBackground(background: Background?) {
        if (background?.backgroundUrl != null) {
            val oval = OvalShape()
            val shape = ShapeDrawable(oval)
            shape.paint.color = ColorUtils.convert(background.dominantColor)

            // Despite the variable name, this holds a pixel size, used as the inset on every side
            // of the oval.
            val drawableResourceId = resources.getDimensionPixelSize(R.dimen.character_view_inset)
            val insetDrawable = InsetDrawable(shape, drawableResourceId)
            binding.placeholder.background = insetDrawable

            val request = ImageRequest.Builder().link(background.backgroundUrl).apply {
                resize(1)
                progressColor(background.dominantColor)
            }.build()

            val requestManager = Glide.with(this)
            binding.imgBackground.setRequestManager(requestManager)
            requestManager
                .load(ShowmaxImageSizeModel(request, isMetered = connectionTypeInfo.isMetered))
                .listener(
                    object : RequestListener<Drawable> {

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // INVISIBLE rather than GONE keeps the placeholder's space in the
                            // layout; returning false lets Glide still deliver the drawable to
                            // imgBackground.
                            binding.placeholder.visibility = View.INVISIBLE
                            return false
                        }

                        // Returning false leaves failure handling to Glide, and the placeholder
                        // stays visible because only a successful load hides it.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ) = false
                    },
                )
                .into(binding.imgBackground)
        }
    }

    open fun setHasFixedHeight(hasFixedHeight: Boolean) {
        // In a ConstraintLayout a height of 0 means match constraints, so without a fixed height
        // the three views take their height from their constraints.
        val height = if (hasFixedHeight) resources.getDimensionPixelSize(R.dimen.image_cover_height) else 0

        binding.shadow.updateLayoutParams { this.height = height }
        binding.placeholder.updateLayoutParams { this.height = height }
        binding.imgBackground.updateLayoutParams { this.height = height }
    }

    open fun setOnClickAction(action: (() -> Unit)?) {
        setOnSingleClickListener { action?.invoke() }
    }

    open fun reset() {
        clearContent()
        setOnClickListener(null)
    }

    /**
     * Undoes what setBackground changed: the placeholder gets its circle drawable back and becomes
     * visible again, and setImageResource(0) leaves imgBackground with no drawable.
     */
    fun clearContent() {
        binding.placeholder.setBackgroundResource(R.drawable.placeholder_img_circle)
        binding.placeholder.visibility = View.VISIBLE
        binding.imgBackground.clear()
        binding.imgBackground.setImageResource(0)
    }
}

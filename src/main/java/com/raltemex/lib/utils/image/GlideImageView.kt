/*
 * An ImageView that shows a solid placeholder colour whenever it has no image, and weakly
 * remembers the Glide RequestManager last given to it. clear uses that manager to cancel the
 * view's pending request. The placeholder starts as a theme colour and can be replaced from the
 * defaultPlaceholderColor XML attribute during construction. If setRequestManager was never
 * called, or the manager has been collected, clear only resets the drawable. setOverlay tints the
 * image black by a percentage.
 */
package com.raltemex.lib.utils.image

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.RequestManager
import com.raltemex.lib.res.R
import java.lang.ref.WeakReference

/**
 * An implementation of an ImageView specialized for Glide loading to have an easy access to the
 * RequestManager so that Glide's [RequestManager.clear] can be called.
 */
open class GlideImageView : AppCompatImageView {

    private var defaultPlaceholderColorDrawable: ColorDrawable = ColorDrawable(
        ContextCompat.getColor(context, R.color.ds_color_bg_secondary)
    )
    /**
     * A weak reference, so the view does not keep the manager alive; once it is collected, clear
     * skips cancellation.
     */
    private var requestManager: WeakReference<RequestManager>? = null

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GlideImageView)
            defaultPlaceholderColorDrawable = ColorDrawable(
                typedArray.getColor(
                    R.styleable.GlideImageView_defaultPlaceholderColor,
                    ContextCompat.getColor(context, R.color.ds_color_bg_secondary)
                )
            )
            typedArray.recycle()

            // The placeholder is applied here only when attrs are given; the single-argument
            // constructor leaves the view empty until clear is called.
            if (drawable == null) {
                // no image yet, show defaultPlaceholderColorDrawable
                setImageDrawable(defaultPlaceholderColorDrawable)
            }
        }
    }

    fun clear() {
        requestManager?.get()?.clear(this)
        // clear image and show defaultPlaceholderColorDrawable
        setImageDrawable(defaultPlaceholderColorDrawable)
    }

    fun setOverlay(noOverlay: Float) {
        // Zero removes any tint entirely rather than applying a fully transparent one.
        if (noOverlay == 0f) {
            clearColorFilter()
        } else {
            // noOverlay is read as a percentage: 40 gives 0.4 × 255 = 102 as the alpha of the
            // black tint.
            val alpha: Int = ((noOverlay / 100) * 255).toInt()
            setColorFilter(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.atom_color_b_w_product_black), alpha))
        }
    }

    fun setRequestManager(rm: RequestManager) {
        this.requestManager = WeakReference(rm)
    }

    companion object {
        // common aspect ratios
        const val ASPECT_RATIO_POSTER_LANDSCAPE: Float = 1.78f
        const val ASPECT_RATIO_POSTER_PORTRAIT: Float = 1.47f
        const val ASPECT_RATIO_CTA: Float = 6.87f
    }
}

/*
 * Shows an event logo in one of two inflated image views. A branding logo goes into firstImage and
 * any other logo into secondImage. setData loads the image from the link and sets both
 * visibilities on every call, so two logos never show at once, and a missing link hides both
 * views. setStartPadding applies a dimension resource as padding.
 */
package com.raltemex.lib.logoview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import com.raltemex.lib.pojo.catalogue.EventLogoData
import com.raltemex.lib.share.databinding.LayoutShareImagesBinding
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest

/**
 * Logo view for displaying either a branding logo or a provider logo.
 */
class LogoView : FrameLayout {

    /**
     * Both constructors inflate this with the view as parent, so the image views exist before
     * setData is first called.
     */
    private val binding: LayoutShareImagesBinding

    constructor(context: Context) : super(context) {
        binding = LayoutShareImagesBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = LayoutShareImagesBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(data: EventLogoData) {
        if (data.link == null) {
            binding.firstImage.visibility = View.GONE
            binding.secondImage.visibility = View.GONE
        } else {
            val imageView = if (data.isBrandingLogo) binding.firstImage else binding.secondImage
            val request = ImageRequest.Builder()
                .link(data.link)
                .resize(Dimension.HEIGHT)
                .crop(Dimension.WIDTH)
                .build()
            ImageLoadTask.load(this@LogoView, imageView, request)

            binding.firstImage.visibility = if (data.isBrandingLogo) View.VISIBLE else View.GONE
            binding.secondImage.visibility = if (data.isBrandingLogo.not()) View.VISIBLE else View.GONE
        }
    }

    fun setStartPadding(@DimenRes padding: Int) {
        // 0 stands for "no resource" and gives zero padding. The other three sides are always
        // reset to 0.
        val startPadding = if (padding == 0) 0 else resources.getDimensionPixelSize(padding)
        setPadding(startPadding, 0, 0, 0)
    }
}

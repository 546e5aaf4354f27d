/*
 * Implements a Glide bitmap transformation that scales the source uniformly until it covers the
 * requested size, then shifts it so the chosen fraction of the overflow is cut away. transform
 * draws into a bitmap taken from Glide's pool. equals, hashCode and updateDiskCacheKey all depend
 * only on the two percentages, so Glide treats instances with the same pair as the same
 * transformation.
 */
package com.raltemex.lib.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Scales the image to fill the target and crops the overflow; [xPercentage] and [yPercentage]
 * (0 to 1) say which part stays: 0.5 keeps the middle, 0 the left or top edge, 1 the right or
 * bottom edge.
 */
class PositionedCropTransformation(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val xPercentage: Float,
    private val yPercentage: Float
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // An exact size match returns the input as it is and takes nothing from the pool.
        if (toTransform.width == outWidth && toTransform.height == outHeight) {
            return toTransform
        }
        val scale: Float
        var dx = 0f
        var dy = 0f
        // This compares aspect ratios without dividing. For example, 400x200 into 100x100 gives
        // 40000 > 20000, so the scale is 0.5 and the scaled width is 200. Then dx = (100 - 200) *
        // x, and x = 0.5 gives -50, which keeps the middle.
        if (toTransform.width * outHeight > outWidth * toTransform.height) {
            scale = outHeight.toFloat() / toTransform.height
            // Only one axis is shifted, and the shift is zero or negative because the scaled image
            // is at least as large as the target.
            dx = (outWidth - toTransform.width * scale) * xPercentage
        } else {
            scale = outWidth.toFloat() / toTransform.width
            dy = (outHeight - toTransform.height * scale) * yPercentage
        }
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx + 0.5f, dy + 0.5f)
        }
        val result = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        // The pooled bitmap can be a reused one, so its alpha flag is set from the source before
        // drawing.
        result.setHasAlpha(toTransform.hasAlpha())
        Canvas(result).drawBitmap(toTransform, matrix, Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG))
        return result
    }

    /**
     * The context takes no part in equality.
     */
    override fun equals(other: Any?): Boolean =
        other is PositionedCropTransformation && other.xPercentage == xPercentage && other.yPercentage == yPercentage

    override fun hashCode(): Int = ID.hashCode() * 31 + xPercentage.hashCode() * 17 + yPercentage.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
        // Eight bytes hold the two floats, x first, so the disk cache key changes when either
        // percentage changes.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(xPercentage).putFloat(yPercentage).array())
    }

    private companion object {
        const val ID = "com.raltemex.lib.utils.image.PositionedCropTransformation"
    }
}

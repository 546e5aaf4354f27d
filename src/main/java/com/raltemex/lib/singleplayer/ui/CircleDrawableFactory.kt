/*
 * Builds filled circle drawables of a given colour. Their width and height come from a dimension
 * resource.
 */
package com.raltemex.lib.singleplayer.ui

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import androidx.annotation.ColorInt
import com.raltemex.lib.singleplayer.R

object CircleDrawableFactory {

  fun createCircleDrawable(context: Context, @ColorInt color: Int): Drawable {
    val shapeDrawable = ShapeDrawable(OvalShape())
    // Setting the intrinsic size lets views that wrap their content measure the oval; without it
    // the intrinsic size would be -1.
    val size = context.resources.getDimensionPixelSize(R.dimen.circleSize)
    shapeDrawable.intrinsicWidth = size
    shapeDrawable.intrinsicHeight = size
    shapeDrawable.paint.color = color
    shapeDrawable.paint.style = Paint.Style.FILL
    return shapeDrawable
  }
}

package com.raltemex.lib.utils

import android.content.Context
import android.util.TypedValue

/**
 * Converts dp to px, i.e. dpToPx(50, context), dpToPx(15.5f, context)
 */
fun dpToPx(dp: Int, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

/**
 * The result keeps its fraction, so whole-pixel use needs rounding by the caller.
 */
fun dpToPx(dp: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

/** The receiver form, i.e. 50.dpToPx(context). */
@JvmName("intDpToPx")
fun Int.dpToPx(context: Context): Float = dpToPx(this, context)

@JvmName("floatDpToPx")
fun Float.dpToPx(context: Context): Float = dpToPx(this, context)

/*
 * Text view with fixed styling for a bold, all-caps live label on a background drawable.
 */
package com.raltemex.lib.singleplayer.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.raltemex.lib.singleplayer.R
import com.raltemex.lib.utils.dpToPx

class LiveIndicatorView(context: Context, attributeSet: AttributeSet)
  : AppCompatTextView(context, attributeSet) {

  init {
    setBackgroundResource(R.drawable.liveIndicatorBackground)
    setTextColor(ContextCompat.getColor(context, R.color.liveTextColor))
    setTypeface(typeface, Typeface.BOLD)
    // Padding is 8 dp horizontally and 2 dp vertically, converted to pixels because setPadding
    // takes pixels.
    setPadding(dpToPx(8, context).toInt(), dpToPx(2, context).toInt(),
        dpToPx(8, context).toInt(), dpToPx(2, context).toInt())
    // The single-argument setTextSize treats the value as scaled pixels, so it follows the user's
    // font scale.
    setTextSize(12f)
    isAllCaps = true
    setText(R.string.live)
  }
}

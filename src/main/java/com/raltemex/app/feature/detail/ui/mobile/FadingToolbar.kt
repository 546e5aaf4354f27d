/*
 * Lets a toolbar fade in as a list scrolls past its header, using a two-layer background of a
 * semitransparent gradient under a solid black layer. Only the black layer's alpha and the title
 * colour's alpha change, so the gradient always shows. A nested `RecyclerView.OnScrollListener`
 * works out an alpha from the header's scroll offset and applies the same value to the background
 * and the title.
 */
package com.raltemex.app.feature.detail.ui.mobile

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R

class FadingToolbar : Toolbar {

  constructor(context: Context) : super(context) {
    // Layer 0 is the gradient and layer 1 the solid colour; `setBackgroundAlpha` reads index 1, so
    // this order must be kept. Each constructor starts fully transparent.
    background = LayerDrawable(arrayOf(
        ContextCompat.getDrawable(context, R.drawable.bg_toolbar_gradient_semitransparent),
        ColorDrawable(ContextCompat.getColor(context, R.color.blackPrimary))))
    setBackgroundAlpha(0)
    setTitleAlpha(0)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    background = LayerDrawable(arrayOf(
        ContextCompat.getDrawable(context, R.drawable.bg_toolbar_gradient_semitransparent),
        ColorDrawable(ContextCompat.getColor(context, R.color.blackPrimary))))
    setBackgroundAlpha(0)
    setTitleAlpha(0)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    background = LayerDrawable(arrayOf(
        ContextCompat.getDrawable(context, R.drawable.bg_toolbar_gradient_semitransparent),
        ColorDrawable(ContextCompat.getColor(context, R.color.blackPrimary))))
    setBackgroundAlpha(0)
    setTitleAlpha(0)
  }

  /**
   * Used only as a lookup from pixels to alpha, never started. The scroll listener sets its
   * duration to the header height and its play time to the scrolled distance.
   */
  private val animator = ValueAnimator.ofInt(0, 255).apply {
    interpolator = AccelerateInterpolator()
  }

  private fun setBackgroundAlpha(alpha: Int) {
    val layerDrawable = background as LayerDrawable
    val secondLevel = layerDrawable.getDrawable(1)
    secondLevel.alpha = alpha
  }

  /**
   * The title stays white and only its alpha changes, so it fades together with the background.
   */
  private fun setTitleAlpha(alpha: Int) =
      setTitleTextColor(Color.argb(alpha, 255, 255, 255))

  class ToolbarScrollListener(private val toolbar: FadingToolbar) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      val manager = recyclerView.layoutManager ?: return
      val headerView = manager.findViewByPosition(0)
      // No view at position 0 means the header has scrolled out of layout, so the toolbar is made
      // fully opaque.
      if (headerView == null) {
        toolbar.setBackgroundAlpha(255)
        toolbar.setTitleAlpha(255)
      } else {
        // `y` is negative once the header moves up, so this is the number of pixels scrolled past.
        // For example, with height 400 and y -200, the fraction is 0.5, the accelerate curve gives
        // 0.25, and the alpha is 63.
        val top = headerView.y * -1
        val duration = headerView.height.toLong()
        toolbar.animator.setDuration(duration)
        toolbar.animator.currentPlayTime = top.toLong()
        val alpha = toolbar.animator.animatedValue as Int
        toolbar.setBackgroundAlpha(alpha)
        toolbar.setTitleAlpha(alpha)
      }
    }
  }
}

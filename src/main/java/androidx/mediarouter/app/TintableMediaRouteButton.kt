package androidx.mediarouter.app

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Cast button whose remote indicator can be tinted from code, so it follows the toolbar colour.
 * It sits in the library's package to catch the indicator drawable as the button loads it.
 */
class TintableMediaRouteButton(context: Context) : MediaRouteButton(context) {

    private var indicator: Drawable? = null

    @ColorInt
    private var tintColor: Int? = null

    override fun setRemoteIndicatorDrawableInternal(d: Drawable?) {
        val drawable = d?.mutate()
        tintColor?.let { color -> drawable?.let { DrawableCompat.setTint(it, color) } }
        indicator = drawable
        super.setRemoteIndicatorDrawableInternal(drawable)
    }

    fun tint(@ColorInt color: Int) {
        tintColor = color
        indicator?.let {
            DrawableCompat.setTint(it, color)
            invalidate()
        }
    }
}

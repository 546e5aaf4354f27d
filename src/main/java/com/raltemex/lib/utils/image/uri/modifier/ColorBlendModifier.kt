/*
 * Adds color and opacity path segments to an image Uri when both values are set; otherwise the Uri
 * is returned unchanged.
 */
package com.raltemex.lib.utils.image.uri.modifier

import android.net.Uri
import java.util.Locale

class ColorBlendModifier(private val color: String?, private val opacity: Int?) : UriModifier {

  override fun modify(uri: Uri): Uri {
    var newUri = uri
    // Example: color "ff0000" and opacity 50 append
    // /color_blend_color=ff0000/color_blend_opacity=50, and the color is inserted without
    // encoding.
    if (color != null && opacity != null) {
      newUri = newUri.buildUpon()
          .appendEncodedPath(String.format(Locale.ENGLISH, SEGMENT_COLOR_BLEND_COLOR, color))
          .appendEncodedPath(String.format(Locale.ENGLISH, SEGMENT_COLOR_BLEND_OPACITY, opacity))
          .build()
    }
    return newUri
  }

  companion object {

    private const val SEGMENT_COLOR_BLEND_COLOR = "color_blend_color=%s"
    private const val SEGMENT_COLOR_BLEND_OPACITY = "color_blend_opacity=%d"
  }
}

/*
 * Appends a "desaturate" path segment to the Uri when the flag is set; with the default false, the
 * Uri passes through unchanged.
 */
package com.raltemex.lib.utils.image.uri.modifier

import android.net.Uri

class DesaturateModifier(private val desaturate: Boolean = false) : UriModifier {

  override fun modify(uri: Uri): Uri {
    return if (desaturate) {
      uri.buildUpon()
          .appendEncodedPath(SEGMENT_DESATURATE)
          .build()
    } else {
      uri
    }
  }

  companion object {

    private const val SEGMENT_DESATURATE = "desaturate"
  }
}

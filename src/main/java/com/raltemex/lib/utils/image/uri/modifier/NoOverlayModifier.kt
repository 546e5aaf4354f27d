/*
 * When enabled, rebuilds the Uri without any path segment that begins with "overlay", keeping the
 * scheme, authority and query parameters.
 */
package com.raltemex.lib.utils.image.uri.modifier

import android.net.Uri

class NoOverlayModifier(private val noOverlay: Boolean = false) : UriModifier {

  override fun modify(uri: Uri): Uri {
    return if (noOverlay) {
      val builder = Uri.Builder()
          .scheme(uri.scheme)
          .authority(uri.authority)

      // Splitting on '/' yields empty strings for leading or doubled slashes, and those are
      // skipped. Example: /a/overlay_x/b becomes /a/b.
      for (segment in uri.encodedPath.orEmpty().split('/')) {
        if (segment.isNotEmpty() && !segment.startsWith(SEGMENT_OVERLAY)) {
          builder.appendEncodedPath(segment)
        }
      }

      for (name in uri.queryParameterNames) {
        builder.appendQueryParameter(name, uri.getQueryParameter(name))
      }

      builder.build()
    } else {
      uri
    }
  }

  companion object {

    private const val SEGMENT_OVERLAY = "overlay"
  }
}

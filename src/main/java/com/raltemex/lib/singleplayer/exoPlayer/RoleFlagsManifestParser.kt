/*
 * DASH manifest parser whose only override turns role descriptors into selection flags.
 */
package com.raltemex.lib.singleplayer.exoPlayer

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.dash.manifest.Descriptor

/**
 * Maps the DASH role descriptors "main" and "forced" to selection flags.
 */
internal class RoleFlagsManifestParser : DashManifestParser() {
  override fun parseSelectionFlagsFromRoleDescriptors(roleDescriptors: List<Descriptor>): Int {
    // The first role-scheme descriptor whose value is main or forced decides the result, with the
    // scheme compared ignoring case and the value compared exactly; if none matches, 0 is
    // returned.
    for (i in roleDescriptors.indices) {
      val descriptor = roleDescriptors[i]
      if ("urn:mpeg:dash:role:2011".equals(descriptor.schemeIdUri, ignoreCase = true)) {
        if ("main" == descriptor.value) {
          return C.SELECTION_FLAG_DEFAULT
        }
        if ("forced" == descriptor.value) {
          return C.SELECTION_FLAG_FORCED
        }
      }
    }
    return 0
  }
}

/*
 * Transforms a Uri; CheckResult warns if the returned Uri is ignored.
 */
package com.raltemex.lib.utils.image.uri.modifier

import android.net.Uri
import androidx.annotation.CheckResult

interface UriModifier {

  @CheckResult
  fun modify(uri: Uri): Uri
}

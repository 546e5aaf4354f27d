package com.raltemex.lib.deeplink

import android.net.Uri

/**
 * Struct for fdl response.
 */
data class FirebaseDynamicLink(val uri: Uri? = null)

package com.raltemex.lib.deeplink

import android.os.Bundle

/**
 * Contains all matched path parameters. These parameters can be passed to navigation components.
 */
data class DeepLinkParams @JvmOverloads constructor(val bundle: Bundle, val raw: Map<String, Any> = HashMap())

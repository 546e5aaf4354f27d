/*
 * Declares a single-player tag that holds a context and a web view intent factory, with no body of
 * its own.
 */
package com.raltemex.app.feature.singlePlayer

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.lib.singleplayer.SinglePlayerTag

@StabilityInferred(parameters = 0)
class WebViewLinkLauncher(private val context: Context, private val webViewIntentBuilder: WebViewIntentFactory) : SinglePlayerTag

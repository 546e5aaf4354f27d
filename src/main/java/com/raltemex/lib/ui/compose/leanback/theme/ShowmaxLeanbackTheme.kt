package com.raltemex.lib.ui.compose.leanback.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.ui.compose.leanback.ConnectionInfoState
import com.raltemex.lib.ui.compose.leanback.connectionInfoLocal

/**
 * Provides a ConnectionInfoState built from [info] to [content] through the connection info composition local.
 */
@Composable
fun ShowmaxLeanbackTheme(
    info: ConnectionTypeInfo?,
    content: @Composable () -> Unit
) {
    // A new ConnectionInfoState is built from info on every recomposition of this function. A null
    // info is passed through unchanged.
    CompositionLocalProvider(
        connectionInfoLocal provides ConnectionInfoState(info),
        content = { content() }
    )
}

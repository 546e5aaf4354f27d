/*
 * Keeps an event's refreshable content in composition state, seeded from contentProvider and read
 * again every 60 seconds by a coroutine tied to key; each write recomposes the caller with the new
 * value.
 */
package com.raltemex.lib.ui.compose.leanback.poster

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.raltemex.lib.ui.compose.leanback.poster.PosterItem.Event.RefreshableContent as ContentSlot
import kotlinx.coroutines.delay

@Composable
fun refreshingEventContent(key: Any?, contentProvider: () -> ContentSlot): ContentSlot {
    val content = remember(key) { mutableStateOf(contentProvider()) }

    // Re-reads the content once a minute
    LaunchedEffect(key) {
        // The loop waits before its first refresh because remember has just read the provider; a
        // new key cancels and restarts the loop.
        delay(60_000)

        while (true) {
            content.updateContent(contentProvider())
            delay(60_000)
        }
    }

    return content.getContent()
}

private fun MutableState<ContentSlot>.updateContent(content: ContentSlot) {
    this.setContentState(content)
}

private fun MutableState<ContentSlot>.getContent(): ContentSlot {
    return this.value
}

private fun MutableState<ContentSlot>.setContentState(content: ContentSlot) {
    this.value = content
}

package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type

/** Key handlers act on the press only, not on the release that follows it. */
internal fun isKeyDown(keyEvent: KeyEvent): Boolean = keyEvent.type == KeyEventType.KeyDown

/**
 * Calls [onStartReached] when left is pressed on the element, the first poster of a row, and
 * consumes that press.
 */
internal fun Modifier.previewKeyModifier(onStartReached: () -> Unit): Modifier =
    onPreviewKeyEvent {
        if (isKeyDown(it) && it.key == Key.DirectionLeft) {
            onStartReached()
            true
        } else {
            false
        }
    }

/** True for the release of a key. */
internal fun isKeyUp(keyEvent: KeyEvent): Boolean = keyEvent.type == KeyEventType.KeyUp

package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/** Key handlers act on the press only, not on the release that follows it. */
internal fun isKeyDown(keyEvent: KeyEvent): Boolean = keyEvent.type == KeyEventType.KeyDown

package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

/**
 * Calls [onChanged] whenever focus enters [modifier]'s element or one of its children.
 */
internal fun focusChangedModifier(modifier: Modifier, onChanged: () -> Unit): Modifier =
    modifier.onFocusChanged { if (it.hasFocus) onChanged() }

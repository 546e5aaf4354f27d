/*
 * Turns D-pad key events into focus moves for a horizontal item list and the row of action buttons
 * beneath it. The focused item index and the focused target are Compose state, so the UI that
 * calls onKeyEvent recomposes when a key moves them. From the list, Down enters the button row.
 * Within the row, Left and Right step only between the buttons that availableButtons reports for
 * the focused item. Up returns to the list, and Down asks the element below the list to take
 * focus.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import com.raltemex.lib.log.AppLogger

/**
 * * helper class to control the focus of the immersive list depending on key event: up, down, left, right
 */
class ImmersiveListController(
    val itemCount: Int,
    private val belowListFocuser: FocusRequester,
    private val onStartReached: () -> Unit,
    private val onSideScrollAction: () -> Unit,
    val availableButtons: (Int) -> AvailableImmersiveListButtons
) {

    private val logger = AppLogger("ImmersiveList")

    // to limit speed of horizontal scrolling
    var lastScrollTime by mutableLongStateOf(0L)
    /**
     * Left checks only lastScrollTime and Right checks only this one, so a recent Left move never
     * delays a Right move.
     */
    var lastRightScrollTime by mutableLongStateOf(0L)

    /**
     * Left and Right keep this within 0 until itemCount-1; it also selects the item whose buttons
     * availableButtons reports.
     */
    var focusedIndex by mutableIntStateOf(0)
    var focus by mutableStateOf(FocusTarget.LIST)

    /**
     * Returns true when the event is consumed. Button moves act on key-down only, while list
     * scrolling acts on any event that isn't key-up.
     */
    fun onKeyEvent(keyEvent: KeyEvent): Boolean { return when (focus) {
        FocusTarget.LIST -> when (keyEvent.key) {
            Key.DirectionLeft -> {
                when {
                    isKeyUp(keyEvent) -> true
                    // Throttles held keys: after a move at t=1000 ms, further Left events are
                    // swallowed until t=1350 ms.
                    lastScrollTime + 350 > System.currentTimeMillis() -> true
                    else -> {
                        val newFocusIndex = focusedIndex - 1
                        when {
                            // At index 0, Left does not move; it calls onStartReached instead.
                            newFocusIndex < 0 -> {
                                onStartReached()
                                true
                            }

                            else -> {
                                onSideScrollAction()
                                focusedIndex = newFocusIndex
                                lastScrollTime = System.currentTimeMillis()
                                true
                            }
                        }
                    }
                }
            }

            Key.DirectionRight -> {
                when {
                    isKeyUp(keyEvent) -> true
                    lastRightScrollTime + 350 > System.currentTimeMillis() -> true
                    else -> {
                        val newFocusIndex = focusedIndex + 1
                        // The early return ends onKeyEvent at the last item with no move or
                        // callback, e.g. itemCount 5 stops at index 4.
                        if (newFocusIndex >= itemCount) return true
                        onSideScrollAction()
                        focusedIndex = newFocusIndex
                        lastRightScrollTime = System.currentTimeMillis()
                        true
                    }
                }
            }

            Key.DirectionDown -> {
                if (isKeyDown(keyEvent)) {
                    // Down lands on the watch button when the item has one, otherwise on details.
                    focus = if (availableButtons(focusedIndex).hasWatchButton) FocusTarget.BUTTON_WATCH else FocusTarget.BUTTON_DETAIL
                }
                true
            }

            else -> false
        }

        FocusTarget.BUTTON_WATCH -> when (keyEvent.key) {
            Key.DirectionLeft -> {
                if (isKeyDown(keyEvent)) {
                    // Watch is the leftmost button, so Left leaves the row through onStartReached.
                    onStartReached()
                }
                true
            }

            Key.DirectionRight -> {
                if (isKeyDown(keyEvent)) {
                    focus = FocusTarget.BUTTON_DETAIL
                }
                true
            }

            else -> handleVerticalKey(keyEvent) // handle DPAD_UP
        }

        FocusTarget.BUTTON_DETAIL -> when (keyEvent.key) {
            Key.DirectionLeft -> {
                if (isKeyDown(keyEvent)) {
                    val nextFocus =
                        if (availableButtons(focusedIndex).hasWatchButton) FocusTarget.BUTTON_WATCH else {
                            onStartReached()
                            return true
                        }
                    focus = nextFocus
                }
                true
            }

            Key.DirectionRight -> {
                if (isKeyDown(keyEvent)) {
                    val buttons = availableButtons(focusedIndex)
                    val nextFocus: FocusTarget? =
                        when {
                            // Trailer comes before remove, and with neither button focus stays on
                            // details.
                            buttons.hasTrailerButton -> FocusTarget.BUTTON_TRAILER
                            buttons.hasRemoveButton -> FocusTarget.BUTTON_REMOVE
                            else -> null
                        }
                    if (nextFocus != null) focus = nextFocus
                }
                true
            }

            else -> handleVerticalKey(keyEvent) // handle DPAD_UP
        }

        FocusTarget.BUTTON_TRAILER -> when (keyEvent.key) {
            Key.DirectionLeft -> {
                if (isKeyDown(keyEvent)) {
                    focus = FocusTarget.BUTTON_DETAIL
                }
                true
            }

            Key.DirectionRight -> {
                if (isKeyDown(keyEvent) && availableButtons(focusedIndex).hasRemoveButton) {
                    focus = FocusTarget.BUTTON_REMOVE
                }
                true
            }

            else -> handleVerticalKey(keyEvent) // handle DPAD_UP
        }

        FocusTarget.BUTTON_REMOVE -> when (keyEvent.key) {
            Key.DirectionLeft -> {
                if (isKeyDown(keyEvent)) {
                    // Left from remove skips a missing trailer button and goes back to details.
                    focus = if (availableButtons(focusedIndex).hasTrailerButton) FocusTarget.BUTTON_TRAILER else FocusTarget.BUTTON_DETAIL
                }
                true
            }

            Key.DirectionRight -> {
                // Remove is the rightmost button, so Right is consumed without a move.
                true
            }

            else -> handleVerticalKey(keyEvent) // handle DPAD_UP
        }
    } }

    /**
     * The key handling orders the buttons left to right as watch, detail, trailer, remove, which
     * differs from this declaration order.
     */
    enum class FocusTarget {
        LIST,
        BUTTON_WATCH,
        BUTTON_DETAIL,
        BUTTON_REMOVE,
        BUTTON_TRAILER
    }

    /**
     * Shared by every button target. Up returns focus to the list at the same index, and keys
     * other than Up or Down return false to the caller.
     */
    fun handleVerticalKey(event: KeyEvent): Boolean { return when (event.key) {
        Key.DirectionUp -> {
            if (isKeyDown(event)) {
                focus = FocusTarget.LIST
            }
            true
        }

        Key.DirectionDown -> {
            if (isKeyDown(event)) {
                // If requestFocus throws IllegalStateException, the error is logged and false
                // leaves the event unconsumed.
                try {
                    belowListFocuser.requestFocus()
                } catch (e: IllegalStateException) {
                    logger.errorWithThrowable("Cannot find requested focus.", e)
                    return false
                }
            }
            true
        }

        else -> false
    } }
}

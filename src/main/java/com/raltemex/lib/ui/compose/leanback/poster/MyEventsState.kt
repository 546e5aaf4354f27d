/*
 * Three states an event can hold for My Events, used by RefreshableContent.
 */
package com.raltemex.lib.ui.compose.leanback.poster

enum class MyEventsState {
    FIXTURE,
    LIVE_OR_HIGHLIGHT,
    NOT,
}

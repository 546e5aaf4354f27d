/*
 * Lists each user list's title string resource and whether it shows a divider; only WATCHLIST
 * turns the divider on.
 */
package com.raltemex.app.feature.ui.widget.row

import androidx.annotation.StringRes
import com.raltemex.app.R

/**
 * Enum representing user list types.
 */
enum class UserList(@StringRes val titleResId: Int, val showDivider: Boolean = false) {
    WATCHLIST(R.string.more_to_watch_row_my_watchlist, showDivider = true),
    MY_EVENTS(R.string.more_to_watch_row_my_events),
    RECENTLY_WATCHED(R.string.more_to_watch_row_recently_watched),
    ;
}

/*
 * Pairs each More to Watch menu entry with its icon and title resources. The controller reads both
 * resources when it builds a menu row and uses the constant's name in the row id. The presenter
 * receives the constant when the row is clicked.
 */
package com.raltemex.app.feature.moretowatch

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.raltemex.app.R

/**
 * A title resource is only the default text: the controller shows a tab's own title instead when
 * the state provides one.
 */
enum class MoreToWatchMenuItem(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
    EXIT_KIDS(R.drawable.ic_ds_home, R.string.more_to_watch_menu_home),
    KIDS(R.drawable.ic_ds_kids, R.string.more_to_watch_menu_kids),
    SPORT(R.drawable.ic_ds_sport, R.string.more_to_watch_menu_sport),
    DOWNLOADS(R.drawable.ic_ds_download, R.string.more_to_watch_menu_downloads),
    WHATS_NEW(R.drawable.ic_ds_starempty, R.string.more_to_watch_menu_whats_new),
    MY_ACCOUNT(R.drawable.ic_ds_profile, R.string.more_to_watch_menu_my_account),
    APP_SETTINGS(R.drawable.ic_ds_setting, R.string.more_to_watch_menu_app_settings),
    HELP(R.drawable.ic_ds_questionmark, R.string.more_to_watch_menu_help),
    ABOUT(R.drawable.ic_ds_info, R.string.about),
    PRIVACY(R.drawable.ic_ds_shield, R.string.more_to_watch_menu_privacy)
}

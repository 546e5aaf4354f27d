/*
 * Pairs each settings menu entry with its drawable icon and string title resource.
 * SettingsController reads both for a row and puts the constant's name in the row id, so renaming
 * a constant changes that id.
 */
package com.raltemex.app.feature.profile.management.mobile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.raltemex.app.R

enum class SettingsMenuItem(@DrawableRes val iconResId: Int, @StringRes val titleResId: Int) {
    MANAGE_MODE_SELECT(R.drawable.ic_ds_edit, R.string.manage_profiles_button_not_capitalized),
    MANAGE_MODE_PARENT(R.drawable.ic_ds_parentalcontrol, R.string.manage_profiles_parental_control_button_not_capitlized),
    MY_ACCOUNT(R.drawable.ic_ds_profile, R.string.more_to_watch_menu_my_account),
    SETTINGS(R.drawable.ic_ds_setting, R.string.settings),
    HELP(R.drawable.ic_ds_questionmark, R.string.more_to_watch_menu_help),
    ABOUT(R.drawable.ic_ds_info, R.string.about),
    SIGN_OUT(R.drawable.ic_ds_signout, R.string.more_to_watch_menu_sign_out),
    PRIVACY(R.drawable.ic_ds_shield, R.string.more_to_watch_menu_privacy);
}

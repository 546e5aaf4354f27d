/*
 * Holds the ids of the player panels' drawables and colours as int constants taken from the app's
 * R class, so this package names them in one place.
 */
package com.raltemex.lib.singleplayer;

import com.raltemex.app.R;

/**
 * Drawable and colour resource ids of the player panels.
 */
public final class ResourceDrawables {
    public static final int bg_action_sheet = R.drawable.sp_bg_action_sheet;
    public static final int panelBackground = R.drawable.sp_panel_background;
    public static final int seasonTabsDecoration = R.drawable.sp_season_tabs_decoration;
    public static final int leanbackCheckedTextColor = R.color.sp_leanback_checked_text_color;
    public static final int leanbackSummaryTextColor = R.color.sp_leanback_summary_text_color;
}

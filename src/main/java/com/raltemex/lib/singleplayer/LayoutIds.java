/*
 * Re-exports the player's layouts from R.layout under camel-case names with the sp_ prefix
 * dropped, giving player code one class to look them up from.
 */
package com.raltemex.lib.singleplayer;

import com.raltemex.app.R;

/**
 * Layout resource ids of the player screens.
 */
public final class LayoutIds {
    /**
     * Constants follow alphabetical order of resource name, so related sheets such as the action
     * sheets sit together.
     */
    public static final int actionSheetAudioSubtitles = R.layout.sp_action_sheet_audio_subtitles;
    public static final int actionSheetItem = R.layout.sp_action_sheet_item;
    public static final int actionSheetMoreActions = R.layout.sp_action_sheet_more_actions;
    public static final int actionSheetVideoQuality = R.layout.sp_action_sheet_video_quality;
    public static final int actionSheetWatchNext = R.layout.sp_action_sheet_watch_next;
    public static final int actionSheetWatchNextDismissArea = R.layout.sp_action_sheet_watch_next_dismiss_area;
    public static final int audioSubtitlesTracksSelectionView = R.layout.sp_audio_subtitles_tracks_selection_view;
    public static final int bandwidthSettingsItem = R.layout.sp_bandwidth_settings_item;
    public static final int bandwidthSettingsItemContent = R.layout.sp_bandwidth_settings_item_content;
    public static final int bandwidthSettingsView = R.layout.sp_bandwidth_settings_view;
    public static final int consentWarningView = R.layout.sp_consent_warning_view;
    public static final int episodesActionSheet = R.layout.sp_episodes_action_sheet;
    public static final int itemSeason = R.layout.sp_item_season;
    public static final int loadingScreen = R.layout.sp_loading_screen;
    public static final int playerControls = R.layout.sp_player_controls;
    public static final int playerMenuItem = R.layout.sp_player_menu_item;
    public static final int previewSlider = R.layout.sp_preview_slider;
    public static final int recommendationsList = R.layout.sp_recommendations_list;
    public static final int seekSlider = R.layout.sp_seek_slider;
    public static final int trackItem = R.layout.sp_track_item;
    /**
     * The TV sliders are separate layouts from previewSlider and seekSlider, kept beside them
     * under a tv prefix.
     */
    public static final int tvPreviewSlider = R.layout.sp_tv_preview_slider;
    public static final int tvSeekSlider = R.layout.sp_tv_seek_slider;
    /**
     * Unlike the rest, this name keeps the resource's snake case, though the sp_ prefix is still
     * dropped.
     */
    public static final int view_action_sheet = R.layout.sp_view_action_sheet;
}

/*
 * Re-exports the player's drawables from R.drawable under camel-case names with the sp_ prefix
 * dropped, so player code looks them up through DrawableIds.
 */
package com.raltemex.lib.singleplayer;

import com.raltemex.app.R;

/**
 * Drawable resource ids of the player screens.
 */
public final class DrawableIds {
    /**
     * Constants are in alphabetical order of resource name; adding one means adding the
     * sp_-prefixed drawable as well, since each value points straight at R.drawable.
     */
    public static final int bandwidthItemBackground = R.drawable.sp_bandwidth_item_background;
    public static final int dialogIcon = R.drawable.sp_dialog_icon;
    public static final int icAudioAndSubtitles = R.drawable.sp_ic_audio_and_subtitles;
    public static final int icEpisodes = R.drawable.sp_ic_episodes;
    public static final int icHelpAndFeedback = R.drawable.sp_ic_help_and_feedback;
    public static final int icLiveAndOnNext = R.drawable.sp_ic_live_and_on_next;
    public static final int icLiveNow = R.drawable.sp_ic_live_now;
    public static final int icLockScreen = R.drawable.sp_ic_lock_screen;
    public static final int icMoreActions = R.drawable.sp_ic_more_actions;
    public static final int icSelected = R.drawable.sp_ic_selected;
    public static final int icShare = R.drawable.sp_ic_share;
    public static final int icUnselected = R.drawable.sp_ic_unselected;
    public static final int icVideoQuality = R.drawable.sp_ic_video_quality;
    public static final int pause = R.drawable.sp_pause;
    public static final int play = R.drawable.sp_play;
}

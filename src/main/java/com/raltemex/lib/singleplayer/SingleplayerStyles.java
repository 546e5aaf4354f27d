/*
 * Holds the style ids of the player screens as int constants taken from the app's R class: four
 * leanback styles for body, entry, text and title, plus the selected and unselected text
 * appearances.
 */
package com.raltemex.lib.singleplayer;

import com.raltemex.app.R;

/**
 * Style resource ids of the player screens.
 */
public final class SingleplayerStyles {
    public static final int leanbackBody = R.style.Singleplayer_LeanbackBody;
    public static final int leanbackEntry = R.style.Singleplayer_LeanbackEntry;
    public static final int leanbackText = R.style.Singleplayer_LeanbackText;
    public static final int leanbackTitle = R.style.Singleplayer_LeanbackTitle;
    public static final int textAppearanceSelected = R.style.Singleplayer_TextAppearanceSelected;
    public static final int textAppearanceUnselected = R.style.Singleplayer_TextAppearanceUnselected;
}

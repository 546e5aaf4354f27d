/*
 * Holds int resource identifiers: three dimension ids taken from the app's R.dimen, and four ids
 * given fixed literal values.
 */
package com.raltemex.lib.singleplayer;

import com.raltemex.app.R;

/** Resource identifiers. */
public final class ResourceIds {

  public static final int idFirst;
  public static final int idSecond;
  public static final int idThird;
  public static final int idFourth;
  public static final int subtitleBottomPadding = R.dimen.sp_subtitle_bottom_padding;
  public static final int watchNextItemSpacing = R.dimen.sp_watch_next_item_spacing;
  public static final int episodesMarginOffset = R.dimen.sp_episodes_margin_offset;

  static {
    // Assigned once in the static initializer, so the values are in place when the class is first
    // initialised.
    idFirst = 2131165328;
    idSecond = 2131166485;
    idThird = 2131166522;
    idFourth = 2131166537;
  }
}

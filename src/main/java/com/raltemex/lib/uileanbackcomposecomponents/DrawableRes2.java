/*
 * Exposes three drawable resource IDs from this package's R class as named int constants. Nothing
 * in this class gives their order any meaning.
 */
package com.raltemex.lib.uileanbackcomposecomponents;

public final class DrawableRes2 {

    public static final int firstDrawableResId = R.drawable.asset_mobile_phone_hand;

    public static final int secondDrawableResId = R.drawable.brand_showmax_v;

    public static final int thirdDrawableResId = R.drawable.ic_banner_placeholder;
}

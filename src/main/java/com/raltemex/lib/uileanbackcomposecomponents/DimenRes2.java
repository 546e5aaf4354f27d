/*
 * Exposes one dimension resource ID from this package's R class as an int constant.
 */
package com.raltemex.lib.uileanbackcomposecomponents;

public final class DimenRes2 {

    public static final int dimenResId = R.dimen.sp_desired_height;
}

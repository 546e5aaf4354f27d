/*
 * Exposes one string resource ID from this package's R class as an int constant.
 */
package com.raltemex.lib.uileanbackcomposecomponents;

public final class StringRes2 {

    public static final int stringResId = R.string.showmax_provisioning_modalBottomSheet_notificationSwitch;
}

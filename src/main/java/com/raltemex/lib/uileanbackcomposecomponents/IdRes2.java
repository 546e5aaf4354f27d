/*
 * Exposes two view ID resources from this package's R class as int constants.
 */
package com.raltemex.lib.uileanbackcomposecomponents;

public final class IdRes2 {

    public static final int firstIdResId = R.id.layout_v_descriptionBox;

    public static final int secondIdResId = R.id.layout_hwg_modalBottomSheet;
}

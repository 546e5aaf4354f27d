/*
 * Holds one int id, set in a static initializer rather than inlined as a constant.
 */
package com.raltemex.lib.android.utils;

/**
 * Android resource id.
 */
public final class DrawableIds {

    public static final int iconId;

    static {
        iconId = 2131231152;
    }

}

package com.raltemex.lib.android.utils;

/**
 * Android resource id.
 */
public final class StringIds {

    public static final int labelId;

    static {
        // Set in a static block, so callers read it at run time instead of inlining it.
        labelId = 2131428390;
    }

}

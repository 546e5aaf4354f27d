/*
 * Holds one int id, set in a static initializer rather than inlined as a constant.
 */
package com.raltemex.lib.android.utils;

/**
 * Android resource id.
 */
public final class DefaultLayoutIds {

    public static final int layoutId;

    static {
        layoutId = 2131034123;
    }

}

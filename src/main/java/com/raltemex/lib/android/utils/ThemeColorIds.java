/*
 * Holds three int ids, assigned in a static initializer so callers read them at runtime instead of
 * inlining them.
 */
package com.raltemex.lib.android.utils;

/**
 * Android resource ids.
 */
public final class ThemeColorIds {

    public static final int primaryColorId;

    public static final int accentColorId;

    public static final int textColorId;

    static {
        primaryColorId = 2131099920;
        accentColorId = 2131099922;
        textColorId = 2131099959;
    }

}

/*
 * The fields hold int resource ids, not key text; the key string comes from resolving an id
 * against a Context's resources.
 */
package com.raltemex.lib.android.utils;

import com.raltemex.lib.res.R;

/**
 * Android resource ids of the advanced-settings preference keys.
 */
public final class StringResources {

    public static final int keyEnabled = R.string.pref_key_advanced_enabled;

    public static final int keyPrivateMode = R.string.pref_key_advanced_private_mode;

    public static final int keyHeaderTestValue = R.string.pref_key_test_header;

    public static final int keyShowPlayerInfo = R.string.pref_key_show_player_info;

    public static final int keyDebugToLogcat = R.string.pref_debug_to_logcat;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private StringResources() {
    }
}

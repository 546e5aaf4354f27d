/*
 * Final class with no members, so it holds no state and offers no behaviour.
 */
package com.raltemex.lib.singleplayer.util;

public final class PlayerUtils {
}

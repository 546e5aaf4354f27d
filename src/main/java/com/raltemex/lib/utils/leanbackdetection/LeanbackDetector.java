/*
 * Base type for deciding whether the app runs in a TV-style leanback setting.
 */
package com.raltemex.lib.utils.leanbackdetection;

public abstract class LeanbackDetector {

    public abstract boolean isLeanback();
}

/*
 * Holds two int resource ids as fixed literal constants.
 */
package com.raltemex.lib.share;

public final class ShareDrawables {
    public final static int firstDrawableId = 2131231126;

    public final static int secondDrawableId = 2131231265;
}

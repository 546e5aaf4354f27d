/*
 * Holds a single int resource id as a fixed literal constant.
 */
package com.raltemex.lib.share;

public final class ShareIntegers {
    public final static int integerResId = 2131034124;
}

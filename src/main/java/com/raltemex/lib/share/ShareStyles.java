/*
 * Holds four int resource ids as fixed literal constants; the last three are consecutive.
 */
package com.raltemex.lib.share;

public final class ShareStyles {
    public static final int firstStyleId = 2131951711;

    public static final int secondStyleId = 2131952653;

    public static final int thirdStyleId = 2131952654;

    public static final int fourthStyleId = 2131952655;
}

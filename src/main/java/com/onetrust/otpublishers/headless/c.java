/*
 * Four int constants in ascending order; a and b differ by 286, while c and d are consecutive at
 * 2131231565 and 2131231566.
 */
package com.onetrust.otpublishers.headless;

/** Resource identifiers. */
public final class c {

    public static final int a = 2131231114;
    public static final int b = 2131231400;
    public static final int c = 2131231565;
    public static final int d = 2131231566;
}

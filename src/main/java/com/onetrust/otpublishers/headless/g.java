/*
 * Two int constants with a below b, each copied by the compiler into the classes that read it.
 */
package com.onetrust.otpublishers.headless;

/** Resource identifiers. */
public final class g {

    public static final int a = 2132017935;

    public static final int b = 2132018271;
}

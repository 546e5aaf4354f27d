/*
 * Compile-time-only string values for a user's subscription state, from anonymous through free and
 * lite to full.
 */
package com.raltemex.lib.info;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SubscriptionStatus {

    String ANONYMOUS = "anonymous";
    String FREE = "free";
    String LITE = "lite";
    String FULL = "full";

}

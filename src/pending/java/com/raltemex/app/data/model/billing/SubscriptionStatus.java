/*
 * Holds the subscription status strings anonymous, free, lite and full as constants in a
 * source-only annotation.
 */
package com.raltemex.app.data.model.billing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SubscriptionStatus {
    String ANONYMOUS = "anonymous";
    String FREE = "free";
    String LITE = "lite";
    String FULL = "full";
}

/*
 * Compile-time-only int codes for why a session is anonymous, with UNKNOWN as zero.
 */
package com.raltemex.lib.info;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AnonymityCause {

    int UNKNOWN = 0;
    int USER_ACTION = 1;
    int SESSION_EXPIRED = 2;

}

/*
 * Compile-time-only string values for a content rating limit, listed from little kids up to
 * adults.
 */
package com.raltemex.lib.info;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RatingLimit {

    String LITTLE_KIDS = "little_kids";
    String OLDER_KIDS = "older_kids";
    String TEENS = "teens";
    String ADULTS = "adults";

}

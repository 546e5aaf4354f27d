/*
 * Holds the age band strings little_kids, older_kids, teens and adults as constants in a
 * source-only annotation.
 */
package com.raltemex.app.data.model.catalogue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RatingLimit {
    String LITTLE_KIDS = "little_kids";
    String OLDER_KIDS = "older_kids";
    String TEENS = "teens";
    String ADULTS = "adults";
}

/*
 * Holds the rating slug strings "fpb", "polish-tv" and "showmax" as constants in a source-only
 * annotation.
 */
package com.raltemex.app.data.model.catalogue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RatingSlug {
    String FPB = "fpb";
    String POLISH_TV = "polish-tv";
    String SHOWMAX = "showmax";
}

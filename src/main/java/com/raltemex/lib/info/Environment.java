/*
 * Lint-checked set of two allowed string values; with SOURCE retention the annotation does not
 * survive compilation.
 */
package com.raltemex.lib.info;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({
    Environment.PRODUCTION,
    Environment.STAGING
})
public @interface Environment {
  String STAGING = "io";
  String PRODUCTION = "com";
}

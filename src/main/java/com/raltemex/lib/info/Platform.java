/*
 * Restricts annotated strings to TV or MOBILE, checked by lint only; the annotation is discarded
 * after compilation.
 */
package com.raltemex.lib.info;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({Platform.TV, Platform.MOBILE})
public @interface Platform {
  String TV = "androidtv";
  String MOBILE = "android";
}

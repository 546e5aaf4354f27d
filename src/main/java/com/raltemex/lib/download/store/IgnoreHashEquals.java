/*
 * Marks methods, parameters and fields; the mark is kept only in source and is absent from
 * compiled classes.
 */
package com.raltemex.lib.download.store;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
@interface IgnoreHashEquals {
}

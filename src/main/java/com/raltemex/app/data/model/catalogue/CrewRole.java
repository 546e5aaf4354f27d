/*
 * Holds the crew role strings composer, director and writer as constants in a source-only
 * annotation.
 */
package com.raltemex.app.data.model.catalogue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CrewRole {
    String COMPOSER = "composer";
    String DIRECTOR = "director";
    String WRITER = "writer";
}

/*
 * Compile-time-only string constants naming the kinds of video a catalogue listing can carry.
 */
package com.raltemex.app.data.model.catalogue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Listing video types
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoType {

    String LIVE = "live";
    String MAIN = "main";
    String TRAILER = "trailer";

}

package com.raltemex.lib.utils.image;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Dimension for image link params - width or height
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Dimension {
    /**
     * Values match the 1, 2 and 3 codes read by the URI modifiers, where 3 (WIDTH | HEIGHT) means
     * both.
     */
    int WIDTH = 1;
    int HEIGHT = 2;
}

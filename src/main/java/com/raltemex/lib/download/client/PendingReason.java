/*
 * Source-retained string constants naming why a download is pending; compiled classes keep no
 * trace of the annotation.
 */
package com.raltemex.lib.download.client;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PendingReason {
    String QUEUED = "queued";
    String DELETING = "deleting";
}

/*
 * Names the four local states a stored download can hold: active, deleting, deleted or expired.
 */
package com.raltemex.lib.download.store;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DownloadLocalState {
    String ACTIVE   = "active";
    String DELETING = "deleting";
    String DELETED  = "deleted";
    String EXPIRED  = "expired";
}

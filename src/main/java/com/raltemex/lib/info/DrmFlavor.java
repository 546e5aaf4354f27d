/*
 * Source-only constants that name the two Widevine DRM variants as string values.
 */
package com.raltemex.lib.info;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Supported DRM flavors.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DrmFlavor {

    String WV_CLASSIC = "widevine-classic";
    String WV_MODULAR = "widevine-modular";
}

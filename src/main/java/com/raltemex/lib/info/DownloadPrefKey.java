package com.raltemex.lib.info;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Contains keys for the download shared preferences.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadPrefKey {

    /**
     * SharedPreferences key for the downloader implementation.
     */
    String DOWNLOADER_IMPL = "pref_key_downloader_impl";

    /**
     * SharedPreferences key for the DRM implementation.
     */
    String DRM_IMPL = "pref_key_drm_impl";
}

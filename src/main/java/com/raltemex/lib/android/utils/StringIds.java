/*
 * Gathers string resource ids in one place: the first is a fixed number, and the rest are copied
 * from R.string fields of the resource package.
 */
package com.raltemex.lib.android.utils;

import com.raltemex.lib.res.R;

/**
 * Android resource id.
 */
public final class StringIds {

    public static final int labelId;

    public static final int defaultDownloadQualityTitle;

    public static final int migratedDownloadQuality;

    public static final int defaultBandwidthCapWifi;

    public static final int defaultBandwidthCapCellular;

    public static final int maxBandwidthCap;

    public static final int mobileDataPolicyEnabled;

    public static final int defaultMobileDataPolicy;

    static {
        // Because every field is assigned in this block, none is a compile-time constant, so
        // readers get the values when the class initializes instead of inlining them.
        labelId = 2131428390;
        defaultDownloadQualityTitle = R.string.pref_download_quality_default;
        migratedDownloadQuality = R.string.pref_download_quality_migrated;
        defaultBandwidthCapWifi = R.string.pref_bandwidth_capping_default_wifi;
        defaultBandwidthCapCellular = R.string.pref_bandwidth_capping_default_cellular;
        maxBandwidthCap = R.string.pref_bandwidth_capping_max;
        mobileDataPolicyEnabled = R.string.pref_data_usage_value_enabled_on_cellular;
        defaultMobileDataPolicy = R.string.pref_data_usage_default;
    }

}

package com.raltemex.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Network state checks that pick the image quality.
 */
public final class NetworkUtils {

    private final ConnectivityManager connectivityManager;

    private NetworkUtils(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public static NetworkUtils create(Context context) {
        return new NetworkUtils((ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * True when the active network is metered; no manager counts as not metered.
     */
    public boolean isMetered() {
        return connectivityManager != null && connectivityManager.isActiveNetworkMetered();
    }
}

package com.raltemex.app.config;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Provides {@link AppRequestManager} instances.
 */
public final class GlideRequestManagerProvider {

    /**
     * @param activity the activity requesting the {@link AppRequestManager}.
     * @return instance of {@link AppRequestManager} which is able to create {@link AppRequestBuilder}.
     */
    @NonNull
    public static AppRequestManager getRequestManager(@NonNull FragmentActivity activity) {
        // The cast only succeeds when Glide hands out AppRequestManager instances. Any other
        // manager type throws ClassCastException here.
        return (AppRequestManager) Glide.with(activity);
    }
}

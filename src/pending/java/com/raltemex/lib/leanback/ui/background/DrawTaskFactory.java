/*
 * Creates background image load tasks for an activity. The static create method reads the
 * activity's display metrics, builds a NetworkUtils for it and gets a Glide request manager for
 * it, then wraps the metrics and network helper in an ImageUriFactory. Each loadTask call then
 * makes a GlideDrawTask that shares the same background wrapper, URI factory and request manager.
 */
package com.raltemex.lib.leanback.ui.background;

import android.app.Activity;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.lib.utils.NetworkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class DrawTaskFactory {

    @NonNull
    private final BackgroundManagerWrapper backgroundManager;

    @NonNull
    private final ImageUriFactory imageUriFactory;

    @NonNull
    private final RequestManager requestManager;


    public DrawTaskFactory(@NonNull BackgroundManagerWrapper backgroundManager,
                           @NonNull ImageUriFactory imageUriFactory,
                           @NonNull RequestManager requestManager) {

        this.backgroundManager = backgroundManager;
        this.imageUriFactory = imageUriFactory;
        this.requestManager = requestManager;
    }

    /**
     * Display metrics are read once here. Every image is then sized to the screen as it was at
     * creation time.
     */
    @NonNull
    public static DrawTaskFactory create(@NonNull Activity activity, @NonNull BackgroundManagerWrapper bgManagerWrapper) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Glide's retriever gives a request manager tied to this activity's lifecycle, so loads
        // started by the tasks follow that activity.
        final RequestManager requestManager = Glide.get(activity).getRequestManagerRetriever().get(activity);
        final NetworkUtils networkUtils = NetworkUtils.create(activity);

        ImageUriFactory imageUriFactory = new ImageUriFactory(networkUtils, metrics);
        return new DrawTaskFactory(bgManagerWrapper, imageUriFactory, requestManager);
    }

    /**
     * Builds a new task per call. Nothing is loaded until the task runs.
     */
    public DrawTask loadTask(@NonNull String url, @Nullable Integer alpha) {
        // The url and a possibly null alpha pass through unchanged; turning them into a URI
        // happens later, inside the task.
        return new GlideDrawTask(url, alpha, backgroundManager, requestManager, imageUriFactory);
    }
}

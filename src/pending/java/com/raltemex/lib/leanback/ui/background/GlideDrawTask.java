/*
 * Loads one background image with Glide and hands the resulting bitmap to the
 * BackgroundManagerWrapper. run builds a sized, quality-adjusted Uri from url and alpha through
 * ImageUriFactory, then starts a bitmap request for it. On success it calls setBitmap, which
 * applies the bitmap to the controller or the attached manager. close does nothing, so cancelling
 * through a scheduler only removes the task if it has not started yet, and a request already
 * started is not stopped.
 */
package com.raltemex.lib.leanback.ui.background;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.transition.Transition;
import e.f.a.t.e_2;

public final class GlideDrawTask extends DrawTask {

    @NonNull
    private final String url;

    /**
     * A null alpha means the generated Uri carries no colour blend.
     */
    @Nullable
    private final Integer alpha;

    @NonNull
    private final BackgroundManagerWrapper manager;

    @NonNull
    private final RequestManager requestManager;

    @NonNull
    private final ImageUriFactory imageUriFactory;

    public GlideDrawTask(@NonNull String url,
                         @Nullable Integer alpha,
                         @NonNull BackgroundManagerWrapper manager,
                         @NonNull RequestManager requestManager,
                         @NonNull ImageUriFactory imageUriFactory) {

        this.url = url;
        this.alpha = alpha;
        this.manager = manager;
        this.requestManager = requestManager;
        this.imageUriFactory = imageUriFactory;
    }

    @Override
    public void close() {

    }

    @Override
    public void run() {
        final Uri uri = imageUriFactory.create(url, alpha);
        // The Uri is passed to Glide as its string form.
        final RequestBuilder r = requestManager.asBitmap().load(uri.toString());
        r.J(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The wrapper decides whether the bitmap goes to the controller or, if attached,
                // to the manager.
                manager.setBitmap(resource);
            }
        }, null, r, e_2.a);
    }
}

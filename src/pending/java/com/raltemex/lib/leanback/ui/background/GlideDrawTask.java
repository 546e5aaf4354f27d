package com.raltemex.lib.leanback.ui.background;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e.f.a.h;
import e.f.a.i;
import e.f.a.r.k.d;
import e.f.a.t.e_2;

/**
 * Loads the image for one URL and hands the decoded bitmap to the background wrapper. close() does
 * nothing, so only a task that has not started can be stopped, by removing it from the queue.
 */
public final class GlideDrawTask extends DrawTask {

    @NonNull
    private final String url;

    @Nullable
    private final Integer alpha;

    @NonNull
    private final BackgroundManagerWrapper manager;

    @NonNull
    private final i requestManager;

    @NonNull
    private final ImageUriFactory imageUriFactory;

    public GlideDrawTask(@NonNull String url,
                         @Nullable Integer alpha,
                         @NonNull BackgroundManagerWrapper manager,
                         @NonNull i requestManager,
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
        // The URI is built when the task runs, so the network quality check reflects the state at
        // that moment, not at scheduling time.
        final Uri uri = imageUriFactory.create(url, alpha);
        final h r = requestManager.b().M(uri.toString());
        r.J(new e.f.a.r.j.h<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable d<? super Bitmap> transition) {
                // Delivery goes through the wrapper, which drops the bitmap in manager mode if it
                // is detached by then.
                manager.setBitmap(resource);
            }
        }, null, r, e_2.a);
    }
}

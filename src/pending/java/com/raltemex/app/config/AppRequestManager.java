package com.raltemex.app.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestManager} instance which is minimal required to work with glide's {@link AppRequestBuilder}.
 */
public class AppRequestManager extends RequestManager {

    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> c(@NonNull Class<ResourceType> resourceClass) {
        // Every builder made here is an AppRequestBuilder. The casts in d(), l(), r() and s() hold
        // only if the inherited methods get their builders through this method.
        return new AppRequestBuilder<>(b, this, resourceClass, c);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Bitmap> d() {
        return (AppRequestBuilder<Bitmap>) super.d();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> l() {
        return (AppRequestBuilder<Drawable>) super.l();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> r(@Nullable Object o) {
        return (AppRequestBuilder<Drawable>) super.r(o);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> s(@Nullable String o) {
        return (AppRequestBuilder<Drawable>) super.s(o);
    }

    @Override
    public void x(@NonNull RequestOptions toSet) {
        // Keeps the stored options an AppRequestOptions. Plain RequestOptions are merged into a
        // fresh AppRequestOptions first; options that already have that type pass through as they
        // are.
        if (toSet instanceof AppRequestOptions) {
            super.x(toSet);
        } else {
            super.x(new AppRequestOptions().a(toSet));
        }
    }
}

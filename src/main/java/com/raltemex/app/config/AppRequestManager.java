/*
 * Glide request manager that makes AppRequestBuilder instances and keeps its default options as
 * AppRequestOptions. as creates each builder, and asBitmap, asDrawable and load call the
 * superclass, which reaches as, and then cast the result. setRequestOptions wraps plain options
 * before they are stored, so the stored defaults share the typed option methods.
 */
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
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every builder made here is an AppRequestBuilder. The casts in asBitmap(), asDrawable() and load() hold
        // only if the inherited methods get their builders through this method.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        // The superclass builds the bitmap request through as, so the returned builder is an
        // AppRequestBuilder.
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable Object o) {
        // load on the manager is shorthand for asDrawable().load, so the result is a drawable
        // builder.
        return (AppRequestBuilder<Drawable>) super.load(o);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable String o) {
        return (AppRequestBuilder<Drawable>) super.load(o);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options that are already AppRequestOptions pass through unchanged, and any others are
        // copied onto a fresh AppRequestOptions, so the superclass always receives that type.
        if (toSet instanceof AppRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(toSet));
        }
    }
}

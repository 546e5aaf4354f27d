/*
 * Glide request options whose chaining methods return AppRequestOptions, so option chains keep
 * this type. Each override calls the superclass and casts the result. The casts rely on the
 * superclass returning this object or a clone of it.
 */
package com.raltemex.app.config;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} subclass whose option methods return {@link AppRequestOptions}.
 */
public final class AppRequestOptions extends RequestOptions {

    @Override
    public @NonNull AppRequestOptions autoClone() {
        // Turns on auto-clone, so later changes to these locked options act on a copy instead of
        // throwing.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    public AppRequestOptions clone() {
        // The copy keeps this class, which the cast needs, and changes made to it leave the
        // original unchanged.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public @NonNull AppRequestOptions lock() {
        // After lock, any option change throws unless auto-clone is on.
        return (AppRequestOptions) super.lock();
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions optionalCenterCrop() {
        // Optional crops apply only to resource types that support them and are skipped for
        // others.
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Stores a typed option value read by decoders and loaders, and setting the same option
        // again replaces the old value.
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions signature(@NonNull Key key) {
        // The signature becomes part of the cache key, so changing it makes earlier cached results
        // miss.
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Example: 0.25 loads at a quarter of the target width and a quarter of the target height;
        // values must stay between 0.0 and 1.0.
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions skipMemoryCache(boolean isCacheable) {
        // Passing true bypasses the memory cache for requests that use these options.
        return (AppRequestOptions) super.skipMemoryCache(isCacheable);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // A transformation set here is required, unlike the optional crops above.
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean isTransformationRequired) {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(isTransformationRequired);
    }

    /**
     * AppRequestManager.setRequestOptions uses this on a fresh instance to turn plain RequestOptions into
     * AppRequestOptions. The merged result therefore has to stay this type.
     */
    @Override
    @CheckResult
    public @NonNull AppRequestOptions apply(@NonNull BaseRequestOptions<?> o) {
        return (AppRequestOptions) super.apply(o);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        // Controls whether source data, transformed results, both or neither are written to the
        // disk cache.
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions dontTransform() {
        // Clears every transformation that has been set on these options so far.
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions error(@DrawableRes int resourceId) {
        // The drawable resource shown when a load that uses these options fails.
        return (AppRequestOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions override(int overrideWidth, int overrideHeight) {
        // Example: override(300, 150) loads for a 300 by 150 pixel area instead of the target's
        // measured size.
        return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions placeholder(@Nullable Drawable errorDrawable) {
        // The drawable given here is shown while the load runs.
        return (AppRequestOptions) super.placeholder(errorDrawable);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }
}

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

    /**
     * This override, like every one in this class, only narrows the return type so that chained
     * calls stay typed as AppRequestOptions. The cast throws ClassCastException if the inherited
     * method ever returns an object of another class.
     */
    @Override
    public @NonNull AppRequestOptions d() {
        return (AppRequestOptions) super.d();
    }

    /**
     * The cast holds only while the inherited clone keeps the runtime class of this object.
     */
    @Override
    @CheckResult
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public @NonNull AppRequestOptions Z() {
        return (AppRequestOptions) super.Z();
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions a0() {
        return (AppRequestOptions) super.a0();
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions b0() {
        return (AppRequestOptions) super.b0();
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions c0() {
        return (AppRequestOptions) super.c0();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions m0(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.m0(option, value);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions n0(@NonNull Key key) {
        return (AppRequestOptions) super.n0(key);
    }

    /**
     * sizeMultiplier must lie between 0 and 1 inclusive.
     */
    @Override
    @CheckResult
    public @NonNull AppRequestOptions o0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (AppRequestOptions) super.o0(sizeMultiplier);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions p0(boolean isCacheable) {
        return (AppRequestOptions) super.p0(isCacheable);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions r0(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.r0(transformation);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions v0(boolean isTransformationRequired) {
        return (AppRequestOptions) super.v0(isTransformationRequired);
    }

    /**
     * AppRequestManager.x uses this on a fresh instance to turn plain RequestOptions into
     * AppRequestOptions. The merged result therefore has to stay this type.
     */
    @Override
    @CheckResult
    public @NonNull AppRequestOptions a(@NonNull BaseRequestOptions<?> o) {
        return (AppRequestOptions) super.a(o);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions f(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions g(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.g(diskCacheStrategy);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions j(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.j(strategy);
    }

    /**
     * resourceId must name a drawable resource.
     */
    @Override
    @CheckResult
    public @NonNull AppRequestOptions k(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.k(resourceId);
    }

    /**
     * Width and height are passed through unchanged; there is no range check at this level.
     */
    @Override
    @CheckResult
    public @NonNull AppRequestOptions f0(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.f0(overrideWidth, overrideHeight);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions g0(@Nullable Drawable errorDrawable) {
        return (AppRequestOptions) super.g0(errorDrawable);
    }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions h0(@NonNull Priority priority) {
        return (AppRequestOptions) super.h0(priority);
    }
}

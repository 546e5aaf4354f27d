package com.raltemex.app.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * {@link RequestBuilder} instance which is minimal required to work with {@link AppRequestManager}.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Only forwards to RequestBuilder. AppRequestManager.c creates the instances the manager hands
     * out.
     */
    public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * This override, like those below, only narrows the return type so that chained calls keep
     * AppRequestBuilder. A ClassCastException follows if the inherited method ever returns a
     * builder of another class.
     */
    @CheckResult
    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> a(@NonNull BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    /**
     * The cast holds only while the inherited clone keeps this builder's runtime class.
     */
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> Z() {
        return (AppRequestBuilder<TranscodeType>) super.Z();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> a0() {
        return (AppRequestBuilder<TranscodeType>) super.a0();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> b0() {
        return (AppRequestBuilder<TranscodeType>) super.b0();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> c0() {
        return (AppRequestBuilder<TranscodeType>) super.c0();
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> AppRequestBuilder<TranscodeType> m0(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestBuilder<TranscodeType>) super.m0(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> n0(@NonNull Key key) {
        return (AppRequestBuilder<TranscodeType>) super.n0(key);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> o0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.o0(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> p0(boolean isCacheable) {
        return (AppRequestBuilder<TranscodeType>) super.p0(isCacheable);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> q0(@IntRange(from = 0) int value) {
        return (AppRequestBuilder<TranscodeType>) super.q0(value);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> r0(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.r0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> v0(boolean isTransformationRequired) {
        return (AppRequestBuilder<TranscodeType>) super.v0(isTransformationRequired);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> w0(@Nullable RequestListener<TranscodeType> requestListener) {
        // The listener may be null. The result stays typed as this builder so that chaining can go
        // on.
        return (AppRequestBuilder<TranscodeType>) super.w0(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> J0(@Nullable RequestListener<TranscodeType> requestListener) {
        // The listener may be null, as in w0. Both return this builder type.
        return (AppRequestBuilder<TranscodeType>) super.J0(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> K0(@Nullable Object model) {
        // The model may be null. The Object, String and byte array overloads all keep the
        // AppRequestBuilder return type.
        return (AppRequestBuilder<TranscodeType>) super.K0(model);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> L0(@Nullable String model) {
        return (AppRequestBuilder<TranscodeType>) super.L0(model);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> M0(@Nullable byte[] model) {
        return (AppRequestBuilder<TranscodeType>) super.M0(model);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> f(@NonNull Class<?> resourceClass) {
        return (AppRequestBuilder) super.f(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> g(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.g(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> h() {
        return (AppRequestBuilder<TranscodeType>) super.h();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> i() {
        return (AppRequestBuilder<TranscodeType>) super.i();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> j(@NonNull DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.j(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> k(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.k(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> m() {
        return (AppRequestBuilder<TranscodeType>) super.m();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> f0(int overrideWidth, int overrideHeight) {
        // Width and height are passed through unchanged; there is no range check at this level.
        return (AppRequestBuilder<TranscodeType>) super.f0(overrideWidth, overrideHeight);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> g0(@Nullable Drawable errorDrawable) {
        return (AppRequestBuilder<TranscodeType>) super.g0(errorDrawable);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> h0(@NonNull Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.h0(priority);
    }
}

/*
 * Supplies PipSupport objects to Dagger, built from an Android Context, an AbTestsProvider and a
 * UserLeanbackDetector. create only stores the three providers. Each get() resolves them in that
 * order and passes the results to newInstance, which calls the PipSupport constructor, so every
 * call yields a new PipSupport.
 */
package com.raltemex.lib.singleplayer.util;

import android.content.Context;

import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceConfigFactory implements Factory<PipSupport> {
    public final Provider<Context> contextProvider;
    /**
     * Named analyticsProvider, yet it hands out the AbTestsProvider that becomes PipSupport's
     * second argument.
     */
    public final Provider<AbTestsProvider> analyticsProvider;
    public final Provider<UserLeanbackDetector> leanbackDetectorProvider;

    public DeviceConfigFactory(Provider<Context> contextProvider, Provider<AbTestsProvider> analyticsProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider) {
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.leanbackDetectorProvider = leanbackDetectorProvider;
    }
    public static DeviceConfigFactory create(Provider<Context> contextProvider, Provider<AbTestsProvider> analyticsProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider) {
        return new DeviceConfigFactory(contextProvider, analyticsProvider, leanbackDetectorProvider);
    }
    public static PipSupport newInstance(Context context, AbTestsProvider analytics, UserLeanbackDetector leanbackDetector) {
        return new PipSupport(context, analytics, leanbackDetector);
    }
    @Override
    public PipSupport get() {
        return newInstance(
            this.contextProvider.get(),
            this.analyticsProvider.get(),
            this.leanbackDetectorProvider.get());
    }
}

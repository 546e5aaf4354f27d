/*
 * Supplies DisplayHelper objects to Dagger, building each one from the Context returned by a
 * single provider.
 */
package com.raltemex.lib.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating {@link DisplayHelper} instances
 */
public final class DisplayHelper_Factory implements Factory<DisplayHelper> {

    private final Provider<Context> contextProvider;

    public DisplayHelper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DisplayHelper_Factory create(Provider<Context> contextProvider) {
        return new DisplayHelper_Factory(contextProvider);
    }

    public static DisplayHelper newInstance(Context context) {
        return new DisplayHelper(context);
    }

    @Override
    public DisplayHelper get() {
        // The provider is queried again on every call, and a new DisplayHelper is constructed each
        // time.
        return newInstance(contextProvider.get());
    }
}

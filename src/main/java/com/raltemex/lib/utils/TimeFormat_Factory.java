/*
 * Supplies TimeFormat objects to Dagger, building each one from the Context returned by a single
 * provider.
 */
package com.raltemex.lib.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeFormat_Factory implements Factory<TimeFormat> {
    private final Provider<Context> contextProvider;

    public TimeFormat_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
    public static TimeFormat_Factory create(Provider<Context> contextProvider) {
        return new TimeFormat_Factory(contextProvider);
    }
    public static TimeFormat newInstance(Context context) {
        return new TimeFormat(context);
    }
    @Override
    public TimeFormat get() {
        // The Context provider is resolved on every call, so a new TimeFormat is built each time.
        return newInstance(this.contextProvider.get());
    }
}

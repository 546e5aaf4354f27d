/*
 * Supplies DisplayDimensions by taking a Context from its provider on each get() and building a
 * new instance, so the display is measured again on every call rather than cached.
 */
package com.raltemex.app.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayDimensionsFactory implements Factory<DisplayDimensions> {
    private final Provider<Context> contextProvider;

    public DisplayDimensionsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DisplayDimensions get() {
        return create(contextProvider.get());
    }

    public static DisplayDimensions create(Context context) {
        return new DisplayDimensions(context);
    }
}

package com.raltemex.app.util;

import android.content.Context;

import dagger.internal.Factory;

public final class DisplayDimensionsFactory implements Factory<DisplayDimensions> {
    /**
     * Builds a new DisplayDimensions on each call, reading the display as it is at that moment.
     */
    public static DisplayDimensions create(Context context) {
        return new DisplayDimensions(context);
    }
}

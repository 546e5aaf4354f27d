/*
 * Supplies AssetTextFormatter by resolving a Context and a TimeFormat from their providers on each
 * get() and passing both to the AssetTextFormatter constructor, which gives a new formatter per
 * call. newInstance does only the construction, for callers that already hold both dependencies.
 */
package com.raltemex.app.util;

import android.content.Context;

import com.raltemex.lib.utils.TimeFormat;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeLabelFormatterFactory implements Factory<AssetTextFormatter> {
    public final Provider<Context> contextProvider;
    public final Provider<TimeFormat> timeFormatProvider;

    public TimeLabelFormatterFactory(Provider<Context> contextProvider, Provider<TimeFormat> timeFormatProvider) {
        this.contextProvider = contextProvider;
        this.timeFormatProvider = timeFormatProvider;
    }

    public static TimeLabelFormatterFactory create(Provider<Context> contextProvider, Provider<TimeFormat> timeFormatProvider) {
        return new TimeLabelFormatterFactory(contextProvider, timeFormatProvider);
    }

    public static AssetTextFormatter newInstance(Context context, TimeFormat timeFormat) {
        return new AssetTextFormatter(context, timeFormat);
    }

    @Override
    public AssetTextFormatter get() {
        return newInstance(contextProvider.get(), timeFormatProvider.get());
    }
}

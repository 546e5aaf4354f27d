/*
 * Builds DownloadInfoFormatter objects from a Context and a TimeFormat. create and the public
 * constructor only store the two providers, and nothing is fetched until get(). That method asks
 * each provider once and passes the results through newInstance, so every call returns a new
 * formatter.
 */
package com.raltemex.app.feature.downloads.v2;

import android.content.Context;

import com.raltemex.lib.utils.TimeFormat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsNotifierFactory implements Factory<DownloadInfoFormatter> {
    public final Provider<Context> contextProvider;
    public final Provider<TimeFormat> timeFormatProvider;

    public DownloadsNotifierFactory(Provider<Context> contextProvider,
            Provider<TimeFormat> timeFormatProvider) {
        this.contextProvider = contextProvider;
        this.timeFormatProvider = timeFormatProvider;
    }

    public static DownloadsNotifierFactory create(Provider<Context> contextProvider,
            Provider<TimeFormat> timeFormatProvider) {
        return new DownloadsNotifierFactory(contextProvider, timeFormatProvider);
    }

    public static DownloadInfoFormatter newInstance(Context context, TimeFormat timeFormat) {
        return new DownloadInfoFormatter(context, timeFormat);
    }

    @Override
    public DownloadInfoFormatter get() {
        // Context comes first, then TimeFormat, matching the DownloadInfoFormatter constructor.
        return newInstance(contextProvider.get(), timeFormatProvider.get());
    }
}

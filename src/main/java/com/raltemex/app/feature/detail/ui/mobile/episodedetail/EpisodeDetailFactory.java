/*
 * Builds EpisodeInfoFormatter objects for Dagger, even though the class is named after episode
 * detail. get() reads a Context and a TimeFormat from their providers and passes both to the
 * formatter's constructor, and create and newInstance expose the two steps separately.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodedetail;

import android.content.Context;

import com.raltemex.lib.utils.TimeFormat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodeDetailFactory implements Factory<EpisodeInfoFormatter> {
  public final Provider<Context> contextProvider;

  public final Provider<TimeFormat> timeFormatProvider;

  public EpisodeDetailFactory(Provider<Context> contextProvider,
      Provider<TimeFormat> timeFormatProvider) {
    this.contextProvider = contextProvider;
    this.timeFormatProvider = timeFormatProvider;
  }

  @Override
  public EpisodeInfoFormatter get() {
    // Each call pulls fresh values from both providers and returns a new formatter; nothing is
    // cached in this factory.
    return newInstance(contextProvider.get(), timeFormatProvider.get());
  }

  public static EpisodeDetailFactory create(Provider<Context> contextProvider,
      Provider<TimeFormat> timeFormatProvider) {
    return new EpisodeDetailFactory(contextProvider, timeFormatProvider);
  }

  public static EpisodeInfoFormatter newInstance(Context context, TimeFormat timeFormat) {
    return new EpisodeInfoFormatter(context, timeFormat);
  }
}

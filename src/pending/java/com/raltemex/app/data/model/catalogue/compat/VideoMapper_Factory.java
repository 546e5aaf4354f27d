/*
 * Supplies VideoMapper instances built from a SubtitlesMapper and a CreditsTimingMapper. create
 * stores the two providers, get resolves both to build each VideoMapper, and newVideoMapper
 * accepts the two mappers directly.
 */
package com.raltemex.app.data.model.catalogue.compat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoMapper_Factory implements Factory<VideoMapper> {
  /**
   * Stored unresolved; a mapper is only requested from these providers when get runs, so creating
   * the factory has no cost beyond keeping the references.
   */
  private final Provider<SubtitlesMapper> subtitlesMapperProvider;

  private final Provider<CreditsTimingMapper> creditsTimingMapperProvider;

  public VideoMapper_Factory(Provider<SubtitlesMapper> subtitlesMapperProvider,
      Provider<CreditsTimingMapper> creditsTimingMapperProvider) {
    this.subtitlesMapperProvider = subtitlesMapperProvider;
    this.creditsTimingMapperProvider = creditsTimingMapperProvider;
  }

  @Override
  public VideoMapper get() {
    return provideInstance(subtitlesMapperProvider, creditsTimingMapperProvider);
  }

  public static VideoMapper provideInstance(Provider<SubtitlesMapper> subtitlesMapperProvider,
      Provider<CreditsTimingMapper> creditsTimingMapperProvider) {
    // Subtitles are resolved before credits timing because Java evaluates arguments left to right;
    // a new VideoMapper is returned on each call, and nothing is cached.
    return new VideoMapper(subtitlesMapperProvider.get(), creditsTimingMapperProvider.get());
  }

  public static VideoMapper_Factory create(Provider<SubtitlesMapper> subtitlesMapperProvider,
      Provider<CreditsTimingMapper> creditsTimingMapperProvider) {
    return new VideoMapper_Factory(subtitlesMapperProvider, creditsTimingMapperProvider);
  }

  public static VideoMapper newVideoMapper(SubtitlesMapper subtitlesMapper,
      CreditsTimingMapper creditsTimingMapper) {
    return new VideoMapper(subtitlesMapper, creditsTimingMapper);
  }
}

/*
 * Supplies CastMediaQueueBuilder instances from three providers. get() resolves the mapper, the
 * payload builder and the track factory, then passes them to newInstance, so each call yields a
 * new builder.
 */
package com.raltemex.app.feature.cast.lib;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastMediaQueueBuilderFactory implements Factory<CastMediaQueueBuilder> {
  public final Provider<CastMetadataMapper> castHolder;
  public final Provider<CastPayloadBuilder> customDataFactory;
  public final Provider<MediaTrackFactory> trackFactory;

  public CastMediaQueueBuilderFactory(
      Provider<CastMetadataMapper> castHolder,
      Provider<CastPayloadBuilder> customDataFactory,
      Provider<MediaTrackFactory> trackFactory) {
    this.castHolder = castHolder;
    this.customDataFactory = customDataFactory;
    this.trackFactory = trackFactory;
  }

  @Override
  public CastMediaQueueBuilder get() {
    return newInstance(castHolder.get(), customDataFactory.get(), trackFactory.get());
  }

  public static CastMediaQueueBuilderFactory create(
      Provider<CastMetadataMapper> castHolder,
      Provider<CastPayloadBuilder> customDataFactory,
      Provider<MediaTrackFactory> trackFactory) {
    return new CastMediaQueueBuilderFactory(castHolder, customDataFactory, trackFactory);
  }

  /**
   * Parameters are typed Object and cast back, so a value of the wrong type fails with
   * ClassCastException at runtime rather than at compile time.
   */
  public static CastMediaQueueBuilder newInstance(
      Object metadataBuilder,
      Object customDataFactory,
      Object trackFactory) {
    return new CastMediaQueueBuilder((CastMetadataMapper) metadataBuilder,
        (CastPayloadBuilder) customDataFactory, (MediaTrackFactory) trackFactory);
  }
}

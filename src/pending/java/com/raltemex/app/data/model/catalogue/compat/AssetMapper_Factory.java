/*
 * Builds AssetMapper instances for dependency injection from eight providers, one for each mapper
 * the AssetMapper constructor takes. The graph calls create once with the providers, then get
 * whenever an AssetMapper is needed. get hands off to provideInstance, which resolves every
 * provider and passes the results to the constructor. newAssetMapper skips the providers for
 * callers that already hold the mappers.
 */
package com.raltemex.app.data.model.catalogue.compat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetMapper_Factory implements Factory<AssetMapper> {
  /**
   * Providers are only stored here and none is resolved until get runs, so building this factory
   * never builds any mapper.
   */
  private final Provider<CastMapper> castMapperProvider;

  private final Provider<CategoryMapper> categoryMapperProvider;

  private final Provider<ContentWarningMapper> contentWarningMapperProvider;

  private final Provider<CrewMapper> crewMapperProvider;

  private final Provider<ImageMapper> imageMapperProvider;

  private final Provider<RatingMapper> ratingMapperProvider;

  private final Provider<VideoMapper> videoMapperProvider;

  private final Provider<ImagesMapper> imagesMapperProvider;

  public AssetMapper_Factory(Provider<CastMapper> castMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<ContentWarningMapper> contentWarningMapperProvider,
      Provider<CrewMapper> crewMapperProvider, Provider<ImageMapper> imageMapperProvider,
      Provider<RatingMapper> ratingMapperProvider, Provider<VideoMapper> videoMapperProvider,
      Provider<ImagesMapper> imagesMapperProvider) {
    this.castMapperProvider = castMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
    this.contentWarningMapperProvider = contentWarningMapperProvider;
    this.crewMapperProvider = crewMapperProvider;
    this.imageMapperProvider = imageMapperProvider;
    this.ratingMapperProvider = ratingMapperProvider;
    this.videoMapperProvider = videoMapperProvider;
    this.imagesMapperProvider = imagesMapperProvider;
  }

  @Override
  public AssetMapper get() {
    return provideInstance(castMapperProvider, categoryMapperProvider,
        contentWarningMapperProvider, crewMapperProvider, imageMapperProvider,
        ratingMapperProvider, videoMapperProvider, imagesMapperProvider);
  }

  /**
   * Resolves each provider once per call and builds a new AssetMapper every time, so nothing is
   * cached here; any sharing of mappers depends on how the providers themselves are bound.
   */
  public static AssetMapper provideInstance(Provider<CastMapper> castMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<ContentWarningMapper> contentWarningMapperProvider,
      Provider<CrewMapper> crewMapperProvider, Provider<ImageMapper> imageMapperProvider,
      Provider<RatingMapper> ratingMapperProvider, Provider<VideoMapper> videoMapperProvider,
      Provider<ImagesMapper> imagesMapperProvider) {
    // Java evaluates these arguments left to right, so providers resolve in constructor order from
    // cast to images; if one throws, the later ones are not called and no AssetMapper is built.
    return new AssetMapper(castMapperProvider.get(), categoryMapperProvider.get(),
        contentWarningMapperProvider.get(), crewMapperProvider.get(), imageMapperProvider.get(),
        ratingMapperProvider.get(), videoMapperProvider.get(), imagesMapperProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the no-argument factories in this package, which
   * hand back one shared instance.
   */
  public static AssetMapper_Factory create(Provider<CastMapper> castMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<ContentWarningMapper> contentWarningMapperProvider,
      Provider<CrewMapper> crewMapperProvider, Provider<ImageMapper> imageMapperProvider,
      Provider<RatingMapper> ratingMapperProvider, Provider<VideoMapper> videoMapperProvider,
      Provider<ImagesMapper> imagesMapperProvider) {
    return new AssetMapper_Factory(castMapperProvider, categoryMapperProvider,
        contentWarningMapperProvider, crewMapperProvider, imageMapperProvider, ratingMapperProvider,
        videoMapperProvider, imagesMapperProvider);
  }

  /**
   * Argument order must follow the AssetMapper constructor; ImageMapper and ImagesMapper are
   * distinct types, so mixing them up fails to compile.
   */
  public static AssetMapper newAssetMapper(CastMapper castMapper, CategoryMapper categoryMapper,
      ContentWarningMapper contentWarningMapper, CrewMapper crewMapper, ImageMapper imageMapper,
      RatingMapper ratingMapper, VideoMapper videoMapper, ImagesMapper imagesMapper) {
    return new AssetMapper(castMapper, categoryMapper, contentWarningMapper, crewMapper,
        imageMapper, ratingMapper, videoMapper, imagesMapper);
  }
}

/*
 * Factory that creates a new DeletingDownloadStateMapper on each get call, passing the
 * CommonLocalDownloadMapper its one provider yields at that call. create wraps the constructor,
 * and newDeletingDownloadStateMapper constructs directly from a dependency already in hand.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletingDownloadStateMapper_Factory
    implements Factory<DeletingDownloadStateMapper> {
  private final Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider;

  public DeletingDownloadStateMapper_Factory(
      Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider) {
    assert commonLocalDownloadMapperProvider != null;
    this.commonLocalDownloadMapperProvider = commonLocalDownloadMapperProvider;
  }

  @Override
  public DeletingDownloadStateMapper get() {
    return new DeletingDownloadStateMapper(commonLocalDownloadMapperProvider.get());
  }

  public static Factory<DeletingDownloadStateMapper> create(
      Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider) {
    return new DeletingDownloadStateMapper_Factory(commonLocalDownloadMapperProvider);
  }

  /**
   * The Object argument is cast to CommonLocalDownloadMapper, so a wrong type throws
   * ClassCastException at this call.
   */
  public static DeletingDownloadStateMapper newDeletingDownloadStateMapper(
      Object commonLocalDownloadMapper) {
    return new DeletingDownloadStateMapper(
        (CommonLocalDownloadMapper) commonLocalDownloadMapper);
  }
}

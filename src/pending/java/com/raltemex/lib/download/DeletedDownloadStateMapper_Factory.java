/*
 * Factory that builds a fresh DeletedDownloadStateMapper on every get from the
 * CommonLocalDownloadMapper its single provider returns at that moment. create wraps the
 * constructor, and newDeletedDownloadStateMapper builds one from an already-resolved dependency.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletedDownloadStateMapper_Factory
    implements Factory<DeletedDownloadStateMapper> {
  private final Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider;

  public DeletedDownloadStateMapper_Factory(
      Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider) {
    assert commonLocalDownloadMapperProvider != null;
    this.commonLocalDownloadMapperProvider = commonLocalDownloadMapperProvider;
  }

  @Override
  public DeletedDownloadStateMapper get() {
    return new DeletedDownloadStateMapper(commonLocalDownloadMapperProvider.get());
  }

  public static Factory<DeletedDownloadStateMapper> create(
      Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider) {
    return new DeletedDownloadStateMapper_Factory(commonLocalDownloadMapperProvider);
  }

  /**
   * The argument arrives as Object and is cast, so anything other than a CommonLocalDownloadMapper
   * throws ClassCastException here.
   */
  public static DeletedDownloadStateMapper newDeletedDownloadStateMapper(
      Object commonLocalDownloadMapper) {
    return new DeletedDownloadStateMapper(
        (CommonLocalDownloadMapper) commonLocalDownloadMapper);
  }
}

/*
 * Factory that builds a new DoneDownloadStateMapper on each get from four dependencies: a common
 * local download mapper, a media info factory, a server dates mapper and a download directory
 * factory. Each provider is resolved at get time in constructor-parameter order. create wraps the
 * constructor, and newDoneDownloadStateMapper builds directly from dependencies already resolved.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

import com.raltemex.lib.download.downloader.DownloadDirFactory;

import javax.inject.Provider;

public final class DoneDownloadStateMapper_Factory
    implements Factory<DoneDownloadStateMapper> {
  private final Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider;

  private final Provider<MediaInfoFactory> mediaInfoFactoryProvider;

  private final Provider<ServerDatesMapper> serverDatesMapperProvider;

  private final Provider<DownloadDirFactory> downloadDirFactoryProvider;

  public DoneDownloadStateMapper_Factory(
      Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider,
      Provider<MediaInfoFactory> mediaInfoFactoryProvider,
      Provider<ServerDatesMapper> serverDatesMapperProvider,
      Provider<DownloadDirFactory> downloadDirFactoryProvider) {
    // Asserts only run with assertions enabled; otherwise a null provider is kept and fails at the
    // first get.
    assert commonLocalDownloadMapperProvider != null;
    this.commonLocalDownloadMapperProvider = commonLocalDownloadMapperProvider;
    assert mediaInfoFactoryProvider != null;
    this.mediaInfoFactoryProvider = mediaInfoFactoryProvider;
    assert serverDatesMapperProvider != null;
    this.serverDatesMapperProvider = serverDatesMapperProvider;
    assert downloadDirFactoryProvider != null;
    this.downloadDirFactoryProvider = downloadDirFactoryProvider;
  }

  @Override
  public DoneDownloadStateMapper get() {
    // The four results are passed in the same order the DoneDownloadStateMapper constructor
    // declares them.
    return new DoneDownloadStateMapper(
        commonLocalDownloadMapperProvider.get(),
        mediaInfoFactoryProvider.get(),
        serverDatesMapperProvider.get(),
        downloadDirFactoryProvider.get());
  }

  public static Factory<DoneDownloadStateMapper> create(
      Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider,
      Provider<MediaInfoFactory> mediaInfoFactoryProvider,
      Provider<ServerDatesMapper> serverDatesMapperProvider,
      Provider<DownloadDirFactory> downloadDirFactoryProvider) {
    return new DoneDownloadStateMapper_Factory(
        commonLocalDownloadMapperProvider,
        mediaInfoFactoryProvider,
        serverDatesMapperProvider,
        downloadDirFactoryProvider);
  }

  /**
   * Only the directory factory is typed; the other three arrive as Object and are cast, so a
   * mismatched argument throws ClassCastException here rather than failing to compile.
   */
  public static DoneDownloadStateMapper newDoneDownloadStateMapper(
      Object commonLocalDownloadMapper,
      Object mediaInfoFactory,
      Object serverDatesMapper,
      DownloadDirFactory downloadDirFactory) {
    return new DoneDownloadStateMapper(
        (CommonLocalDownloadMapper) commonLocalDownloadMapper,
        (MediaInfoFactory) mediaInfoFactory,
        (ServerDatesMapper) serverDatesMapper,
        downloadDirFactory);
  }
}

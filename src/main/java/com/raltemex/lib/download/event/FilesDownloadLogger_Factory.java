/*
 * Creates FilesDownloadLogger objects for Dagger from four dependencies: a DownloadEventLogger, an
 * ErrorMapper, a DownloadsPauseHelper and a local download store. get resolves the four providers
 * and hands the values to newInstance, which calls the constructor. Dependencies reach the object
 * only through that constructor, so adding or reordering one means updating the fields, both
 * constructors, create and newInstance.
 */
package com.raltemex.lib.download.event;

import com.raltemex.lib.download.downloader.DownloadsPauseHelper;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesDownloadLogger_Factory implements Factory<FilesDownloadLogger> {
  private final Provider<DownloadEventLogger> downloadEventLoggerProvider;

  /**
   * Supplies the ErrorMapper that becomes the second constructor argument of FilesDownloadLogger.
   */
  private final Provider<ErrorMapper> errorCodeMapperProvider;

  private final Provider<DownloadsPauseHelper> downloadsPauseHelperProvider;

  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  public FilesDownloadLogger_Factory(Provider<DownloadEventLogger> downloadEventLoggerProvider,
      Provider<ErrorMapper> errorCodeMapperProvider,
      Provider<DownloadsPauseHelper> downloadsPauseHelperProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider) {
    this.downloadEventLoggerProvider = downloadEventLoggerProvider;
    this.errorCodeMapperProvider = errorCodeMapperProvider;
    this.downloadsPauseHelperProvider = downloadsPauseHelperProvider;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
  }

  @Override
  public FilesDownloadLogger get() {
    // The four values are fetched on each call in constructor order; none are cached in this
    // factory.
    return newInstance(downloadEventLoggerProvider.get(), errorCodeMapperProvider.get(), downloadsPauseHelperProvider.get(), localDownloadStoreProvider.get());
  }

  public static FilesDownloadLogger_Factory create(
      Provider<DownloadEventLogger> downloadEventLoggerProvider,
      Provider<ErrorMapper> errorCodeMapperProvider,
      Provider<DownloadsPauseHelper> downloadsPauseHelperProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider) {
    return new FilesDownloadLogger_Factory(downloadEventLoggerProvider, errorCodeMapperProvider, downloadsPauseHelperProvider, localDownloadStoreProvider);
  }

  public static FilesDownloadLogger newInstance(DownloadEventLogger downloadEventLogger,
      ErrorMapper errorCodeMapper, DownloadsPauseHelper downloadsPauseHelper,
      LocalDownloadStore localDownloadStore) {
    // Takes already resolved values, so it can build a logger without any Provider.
    return new FilesDownloadLogger(downloadEventLogger, errorCodeMapper, downloadsPauseHelper, localDownloadStore);
  }
}

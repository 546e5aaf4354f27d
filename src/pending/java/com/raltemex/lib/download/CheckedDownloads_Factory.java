/*
 * Constructs CheckedDownloads from a Logger, a LocalDownloadStore and a DownloadsImpl delegate.
 * get() pulls each dependency from its provider and calls the constructor, so every call yields a
 * new instance. newInstance does the same from values the caller already has. No null check is
 * applied to the arguments or the result.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.store.LocalDownloadStore;

import base.lib.core.log.Logger;

import javax.inject.Provider;

public final class CheckedDownloads_Factory implements Provider<CheckedDownloads> {
  private final Provider<Logger> loggerProvider;

  private final Provider<LocalDownloadStore> storeProvider;

  private final Provider<DownloadsImpl> delegateProvider;

  public CheckedDownloads_Factory(
      Provider<Logger> loggerProvider,
      Provider<LocalDownloadStore> storeProvider,
      Provider<DownloadsImpl> delegateProvider) {
    this.loggerProvider = loggerProvider;
    this.storeProvider = storeProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public CheckedDownloads get() {
    // The providers are called in constructor parameter order: logger first, then store, then
    // delegate.
    return new CheckedDownloads(loggerProvider.get(), storeProvider.get(), delegateProvider.get());
  }

  public static CheckedDownloads_Factory create(
      Provider<Logger> loggerProvider,
      Provider<LocalDownloadStore> storeProvider,
      Provider<DownloadsImpl> delegateProvider) {
    return new CheckedDownloads_Factory(loggerProvider, storeProvider, delegateProvider);
  }

  public static CheckedDownloads newInstance(
      Logger logger, LocalDownloadStore store, DownloadsImpl delegate) {
    return new CheckedDownloads(logger, store, delegate);
  }
}

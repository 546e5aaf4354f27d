/*
 * Supplies DownloadFailedAction objects through the javax.inject Provider interface, combining a
 * LocalDownloadStore and a Logger taken from two injected providers.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.store.LocalDownloadStore;

import app.core.common.log.Logger;

import javax.inject.Provider;

public final class DownloadFailedAction_Factory implements Provider<DownloadFailedAction> {
  private final Provider<LocalDownloadStore> storeProvider;

  private final Provider<Logger> loggerProvider;

  public DownloadFailedAction_Factory(
      Provider<LocalDownloadStore> storeProvider,
      Provider<Logger> loggerProvider) {
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  public static DownloadFailedAction_Factory create(
      Provider<LocalDownloadStore> storeProvider,
      Provider<Logger> loggerProvider) {
    return new DownloadFailedAction_Factory(storeProvider, loggerProvider);
  }

  /**
   * Builds the action directly from dependencies the caller has already resolved, without touching
   * the providers.
   */
  public static DownloadFailedAction newInstance(LocalDownloadStore store, Logger logger) {
    return new DownloadFailedAction(store, logger);
  }

  @Override
  public DownloadFailedAction get() {
    // Resolves the store before the logger on every call and constructs a fresh action from them.
    return newInstance(storeProvider.get(), loggerProvider.get());
  }
}

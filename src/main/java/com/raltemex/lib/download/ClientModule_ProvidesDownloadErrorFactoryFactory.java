/*
 * Supplies a DownloadErrorFactory by asking ClientModule for one built from a DownloadEventLogger,
 * and rejects a null result. The logger is pulled from its provider only when get() runs, not when
 * this factory is constructed.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.sam.DownloadErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesDownloadErrorFactoryFactory implements Factory<DownloadErrorFactory> {
  /**
   * Module whose providesDownloadErrorFactory method does the actual construction; it is held for
   * the life of this factory.
   */
  private final ClientModule module;

  private final Provider<DownloadEventLogger> eventLoggerProvider;

  public ClientModule_ProvidesDownloadErrorFactoryFactory(ClientModule module,
      Provider<DownloadEventLogger> eventLoggerProvider) {
    this.module = module;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static ClientModule_ProvidesDownloadErrorFactoryFactory create(ClientModule module,
      Provider<DownloadEventLogger> eventLoggerProvider) {
    return new ClientModule_ProvidesDownloadErrorFactoryFactory(module, eventLoggerProvider);
  }

  public static DownloadErrorFactory providesDownloadErrorFactory(ClientModule instance,
      DownloadEventLogger eventLogger) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null error factory from here.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadErrorFactory(eventLogger));
  }

  @Override
  public DownloadErrorFactory get() {
    // Each call fetches a logger and calls the module again; nothing is cached here.
    return providesDownloadErrorFactory(module, eventLoggerProvider.get());
  }
}

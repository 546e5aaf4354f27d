/*
 * Supplies FileMonitor.Factory by fetching an AndroidFileMonitorFactory from its provider and
 * handing it to ClientModule.providesFileMonitorFactory, which returns the object bound to the
 * interface type. Each get repeats both steps, and a null from the module is turned into an
 * exception.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.downloader.AndroidFileMonitorFactory;
import com.raltemex.lib.download.downloader.FileMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesFileMonitorFactoryFactory implements Factory<FileMonitor.Factory> {
  private final ClientModule module;

  /**
   * Source of the concrete factory that the module receives as its argument.
   */
  private final Provider<AndroidFileMonitorFactory> monitorProvider;

  public ClientModule_ProvidesFileMonitorFactoryFactory(ClientModule module,
      Provider<AndroidFileMonitorFactory> monitorProvider) {
    this.module = module;
    this.monitorProvider = monitorProvider;
  }

  @Override
  public FileMonitor.Factory get() {
    // The concrete monitor factory is resolved before the module is invoked, so the module always
    // gets a ready instance.
    return providesFileMonitorFactory(module, monitorProvider.get());
  }

  public static ClientModule_ProvidesFileMonitorFactoryFactory create(ClientModule module,
      Provider<AndroidFileMonitorFactory> monitorProvider) {
    return new ClientModule_ProvidesFileMonitorFactoryFactory(module, monitorProvider);
  }

  public static FileMonitor.Factory providesFileMonitorFactory(ClientModule module,
      AndroidFileMonitorFactory monitor) {
    // checkNotNull throws NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(module.providesFileMonitorFactory(monitor), "Cannot return null from a non-@Nullable @Provides method");
  }
}

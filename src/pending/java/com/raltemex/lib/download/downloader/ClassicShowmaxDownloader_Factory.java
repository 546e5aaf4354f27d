/*
 * Builds the classic downloader for dependency injection: each get() pulls fresh values from the
 * providers, calls the constructor, then runs the members injector on the new object. Nothing is
 * cached, so every get() returns a new downloader.
 */
package com.raltemex.lib.download.downloader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.log.Logger;

import javax.inject.Provider;

public final class ClassicShowmaxDownloader_Factory implements Factory<ClassicShowmaxDownloader> {
  /**
   * Applied after construction to fill any injected fields or methods of the downloader.
   */
  private final MembersInjector<ClassicShowmaxDownloader> classicShowmaxDownloaderMembersInjector;
  private final Provider<Logger> loggerProvider;
  private final Provider<LocalDownloadStore> localDownloadStoreProvider;
  private final Provider<DownloaderRequestFactory> requestFactoryProvider;
  private final Provider<EnqueueTask.Factory> taskFactoryProvider;
  private final Provider<FileMonitor.Factory> fileMonitorFactoryProvider;

  public ClassicShowmaxDownloader_Factory(
      MembersInjector<ClassicShowmaxDownloader> classicShowmaxDownloaderMembersInjector,
      Provider<Logger> loggerProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<DownloaderRequestFactory> requestFactoryProvider,
      Provider<EnqueueTask.Factory> taskFactoryProvider,
      Provider<FileMonitor.Factory> fileMonitorFactoryProvider) {  
    // Asserts only fire with assertions enabled; without them a null provider is kept and fails
    // later in get().
    assert classicShowmaxDownloaderMembersInjector != null;
    this.classicShowmaxDownloaderMembersInjector = classicShowmaxDownloaderMembersInjector;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert localDownloadStoreProvider != null;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
    assert taskFactoryProvider != null;
    this.taskFactoryProvider = taskFactoryProvider;
    assert fileMonitorFactoryProvider != null;
    this.fileMonitorFactoryProvider = fileMonitorFactoryProvider;
  }

  @Override
  public ClassicShowmaxDownloader get() {  
    // The store provider is asked twice, once for the base class and once for the session store;
    // the two are the same object only if the provider returns the same instance each time. The
    // arguments must stay in constructor order.
    return MembersInjectors.injectMembers(
        classicShowmaxDownloaderMembersInjector, new ClassicShowmaxDownloader(loggerProvider.get(), localDownloadStoreProvider.get(), requestFactoryProvider.get(), taskFactoryProvider.get(), fileMonitorFactoryProvider.get(), localDownloadStoreProvider.get()));
  }

  /**
   * Static entry point that forwards to the constructor with the same arguments.
   */
  public static Factory<ClassicShowmaxDownloader> create(
      MembersInjector<ClassicShowmaxDownloader> classicShowmaxDownloaderMembersInjector,
      Provider<Logger> loggerProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<DownloaderRequestFactory> requestFactoryProvider,
      Provider<EnqueueTask.Factory> taskFactoryProvider,
      Provider<FileMonitor.Factory> fileMonitorFactoryProvider) {  
    return new ClassicShowmaxDownloader_Factory(classicShowmaxDownloaderMembersInjector, loggerProvider, localDownloadStoreProvider, requestFactoryProvider, taskFactoryProvider, fileMonitorFactoryProvider);
  }
}

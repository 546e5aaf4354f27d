/*
 * Wraps ActionModule.providesDeleteLocalDownload in Dagger's Factory interface so a
 * ParametrizedAction can be obtained on demand. The constructor, or create, which just forwards to
 * it, stores the module and eight providers without calling any of them. Each get() takes one
 * value from every provider in the module method's parameter order, calls that method and passes
 * the result through Preconditions.checkNotNull, so a null result becomes a NullPointerException
 * with the fixed message. The static proxy method skips the providers: it takes values that are
 * already resolved and calls the module method directly. The fields never change after
 * construction.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.downloader.DownloadDirFactory;
import com.raltemex.lib.download.downloader.Downloader;
import com.raltemex.lib.download.job.JobScheduler;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions;
import com.raltemex.lib.log.Logger;

import javax.inject.Provider;

/**
 * Supplies the chained mark-then-expire action from ActionModule.providesDeleteLocalDownload. It
 * takes eight dependencies and, unlike the DeleteLocalDownloadAction factory, no
 * DownloadEventLogger.
 */
public final class ActionModule_ProvidesDeleteLocalDownloadFactory implements Factory<ParametrizedAction> {
  /**
   * Receiver of the providesDeleteLocalDownload call in get(); the static proxy method uses its
   * own instance parameter instead of this field.
   */
  private final ActionModule module;

  private final Provider<DownloadStateResolver> stateProvider;

  private final Provider<LocalDownloadStore> storeProvider;

  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  private final Provider<Downloader> downloaderProvider;

  private final Provider<JobScheduler> schedulerProvider;

  /**
   * Its value is passed sixth in get(); on the proxy path the same dependency arrives as Object
   * and is cast back to DrmManager.
   */
  private final Provider<DrmManager> drmManagerProvider;

  private final Provider<DownloadDirFactory> downloadDirFactoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * All nine parameters have distinct types, so getting the order wrong between this constructor
   * and create() fails to compile rather than silently swapping two values.
   */
  public ActionModule_ProvidesDeleteLocalDownloadFactory(
      ActionModule module,
      Provider<DownloadStateResolver> stateProvider,
      Provider<LocalDownloadStore> storeProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<Downloader> downloaderProvider,
      Provider<JobScheduler> schedulerProvider,
      Provider<DrmManager> drmManagerProvider,
      Provider<DownloadDirFactory> downloadDirFactoryProvider,
      Provider<Logger> loggerProvider) {  
    // The asserts are only checked when assertions are enabled. A null provider otherwise surfaces
    // as NullPointerException inside get().
    assert module != null;
    // With assertions enabled, the first null argument throws an AssertionError that does not name
    // the parameter, and construction does not complete.
    this.module = module;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert updateActionsProvider != null;
    this.updateActionsProvider = updateActionsProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert drmManagerProvider != null;
    this.drmManagerProvider = drmManagerProvider;
    assert downloadDirFactoryProvider != null;
    this.downloadDirFactoryProvider = downloadDirFactoryProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Java evaluates the providers left to right in argument order. An exception from any provider,
   * or from the module method, reaches the caller unchanged, after the providers before it have
   * already run.
   */
  @Override
  public ParametrizedAction get() {    
    // Every call builds a new MarkAsDeletingModel, ProxyAction, ExpireLocalDownloadAction and
    // ChainAction through the module. Nothing is cached in this class.
    return Preconditions.checkNotNull(
        module.providesDeleteLocalDownload(
            stateProvider.get(), 
            storeProvider.get(), 
            updateActionsProvider.get(), 
            downloaderProvider.get(), 
            schedulerProvider.get(), 
            drmManagerProvider.get(), 
            downloadDirFactoryProvider.get(), 
            loggerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, with the same argument order.
   */
  public static Factory<ParametrizedAction> create(
      ActionModule module,
      Provider<DownloadStateResolver> stateProvider,
      Provider<LocalDownloadStore> storeProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<Downloader> downloaderProvider,
      Provider<JobScheduler> schedulerProvider,
      Provider<DrmManager> drmManagerProvider,
      Provider<DownloadDirFactory> downloadDirFactoryProvider,
      Provider<Logger> loggerProvider) {  
    // Returns the Factory interface type, so callers see only get() and not this concrete class.
    return new ActionModule_ProvidesDeleteLocalDownloadFactory(module, stateProvider, storeProvider, updateActionsProvider, downloaderProvider, schedulerProvider, drmManagerProvider, downloadDirFactoryProvider, loggerProvider);
  }

  /**
   * The parameters are dependency values, not providers. stateProvider and drmManagerProvider
   * arrive as Object and are cast, so a wrong type throws ClassCastException.
   */
  public static ParametrizedAction proxyProvidesDeleteLocalDownload(
      ActionModule instance,
      Object stateProvider,
      LocalDownloadStore storeProvider,
      LocalDownloadUpdateActions updateActionsProvider,
      Downloader downloaderProvider,
      JobScheduler schedulerProvider,
      Object drmManagerProvider,
      DownloadDirFactory downloadDirFactoryProvider,
      Logger loggerProvider) {
    // Both Object parameters are cast here, so swapping stateProvider and drmManagerProvider still
    // compiles but throws ClassCastException at runtime. Unlike get(), this path returns the
    // module's result without a null check.
    return instance
        .providesDeleteLocalDownload(
            (DownloadStateResolver) stateProvider,
            storeProvider,
            updateActionsProvider,
            downloaderProvider,
            schedulerProvider,
            (DrmManager) drmManagerProvider,
            downloadDirFactoryProvider,
            loggerProvider);
  }
}

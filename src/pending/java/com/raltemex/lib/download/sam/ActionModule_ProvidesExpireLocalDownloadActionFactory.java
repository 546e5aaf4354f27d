/*
 * Exposes ActionModule.providesExpireLocalDownloadAction as a Dagger Factory of
 * ParametrizedAction. Construction, either directly or through create, records the module and nine
 * providers without calling any of them. Each get() asks the providers for values in argument
 * order, hands them to the module method and passes the result through Preconditions.checkNotNull,
 * so a null from the module becomes a NullPointerException carrying the fixed message. The static
 * proxy method is the path without providers: it calls the module method directly with values that
 * are already resolved and skips that null check. The fields never change after the constructor.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.downloader.DownloadDirFactory;
import com.raltemex.lib.download.downloader.Downloader;
import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.job.JobScheduler;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions;
import com.raltemex.lib.log.Logger;

import javax.inject.Provider;

/**
 * Supplies the action from ActionModule.providesExpireLocalDownloadAction. It takes the same nine
 * dependencies, in the same order, as the DeleteLocalDownloadAction factory.
 */
public final class ActionModule_ProvidesExpireLocalDownloadActionFactory implements Factory<ParametrizedAction> {
  /**
   * Receiver of the providesExpireLocalDownloadAction call in get(); the static proxy method uses
   * its own instance parameter instead of this field.
   */
  private final ActionModule module;

  private final Provider<DownloadStateResolver> stateProvider;

  /**
   * Resolved second in get(), which matches the module method's parameter order. This is the one
   * dependency that the mark-then-expire factory does not take.
   */
  private final Provider<DownloadEventLogger> downloadEventLoggerProvider;

  private final Provider<LocalDownloadStore> storeProvider;

  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  private final Provider<Downloader> downloaderProvider;

  private final Provider<JobScheduler> schedulerProvider;

  /**
   * Its value goes seventh in get(); on the proxy path the same dependency arrives as Object and
   * is cast to DrmManager.
   */
  private final Provider<DrmManager> drmManagerProvider;

  private final Provider<DownloadDirFactory> downloadDirFactoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * All ten parameters have distinct types, so a wrong order between this constructor and create()
   * is a compile error rather than a silent swap of values.
   */
  public ActionModule_ProvidesExpireLocalDownloadActionFactory(
      ActionModule module,
      Provider<DownloadStateResolver> stateProvider,
      Provider<DownloadEventLogger> downloadEventLoggerProvider,
      Provider<LocalDownloadStore> storeProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<Downloader> downloaderProvider,
      Provider<JobScheduler> schedulerProvider,
      Provider<DrmManager> drmManagerProvider,
      Provider<DownloadDirFactory> downloadDirFactoryProvider,
      Provider<Logger> loggerProvider) {  
    // Checked only when assertions are enabled. Otherwise a null provider fails with
    // NullPointerException on the first get().
    assert module != null;
    // With assertions enabled, the first null argument throws an AssertionError that does not name
    // the parameter, and the object is never returned to the caller.
    this.module = module;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert downloadEventLoggerProvider != null;
    this.downloadEventLoggerProvider = downloadEventLoggerProvider;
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
   * Java evaluates the providers left to right, in the order they are listed. If one provider or
   * the module method throws, the exception reaches the caller unchanged, and every provider
   * listed before it has already been called.
   */
  @Override
  public ParametrizedAction get() {    
    // Each call re-resolves every provider and gets a new DeleteLocalDownloadModel and
    // ExpireLocalDownloadAction. The argument order must follow the module method, where
    // DownloadEventLogger comes second.
    return Preconditions.checkNotNull(
        module.providesExpireLocalDownloadAction(
            stateProvider.get(), 
            downloadEventLoggerProvider.get(), 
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
      Provider<DownloadEventLogger> downloadEventLoggerProvider,
      Provider<LocalDownloadStore> storeProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<Downloader> downloaderProvider,
      Provider<JobScheduler> schedulerProvider,
      Provider<DrmManager> drmManagerProvider,
      Provider<DownloadDirFactory> downloadDirFactoryProvider,
      Provider<Logger> loggerProvider) {  
    // Returns the Factory interface type, so callers depend only on get() and not on this concrete
    // class.
    return new ActionModule_ProvidesExpireLocalDownloadActionFactory(module, stateProvider, downloadEventLoggerProvider, storeProvider, updateActionsProvider, downloaderProvider, schedulerProvider, drmManagerProvider, downloadDirFactoryProvider, loggerProvider);
  }

  /**
   * The parameters hold dependency values, not providers. The two Object parameters are cast, so a
   * wrong type throws ClassCastException.
   */
  public static ParametrizedAction proxyProvidesExpireLocalDownloadAction(
      ActionModule instance,
      Object stateProvider,
      DownloadEventLogger downloadEventLoggerProvider,
      LocalDownloadStore storeProvider,
      LocalDownloadUpdateActions updateActionsProvider,
      Downloader downloaderProvider,
      JobScheduler schedulerProvider,
      Object drmManagerProvider,
      DownloadDirFactory downloadDirFactoryProvider,
      Logger loggerProvider) {
    // Both Object parameters are cast at this call, so passing stateProvider and
    // drmManagerProvider in each other's position compiles but throws ClassCastException at
    // runtime. Unlike get(), a null result is returned as it is.
    return instance
        .providesExpireLocalDownloadAction(
            (DownloadStateResolver) stateProvider,
            downloadEventLoggerProvider,
            storeProvider,
            updateActionsProvider,
            downloaderProvider,
            schedulerProvider,
            (DrmManager) drmManagerProvider,
            downloadDirFactoryProvider,
            loggerProvider);
  }
}

/*
 * Dagger Factory that supplies a LocalDownloadMapper to ClientModule.providesLocalDownloadMapper's
 * callers by resolving twelve providers and handing the results to that module method. The twelve
 * are a logger, a download-state detector factory and ten state-specific mappers. The constructor
 * and the static create only store the providers; get resolves all of them at call time and
 * rejects a null result. proxyProvidesLocalDownloadMapper reaches the same module method with
 * dependencies that are already resolved and passed as Object, skipping the providers entirely.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.log.Logger;

import javax.inject.Provider;

public final class ClientModule_ProvidesLocalDownloadMapperFactory
    implements Factory<LocalDownloadMapper> {
  /**
   * Holds the module whose instance method providesLocalDownloadMapper builds the mapper, so
   * whatever state that module carries is used on every get.
   */
  private final ClientModule module;

  /**
   * Supplies the Logger passed first to the module method.
   */
  private final Provider<Logger> loggerProvider;

  /**
   * This provider and those below it each supply one argument, the detector factory and then one
   * mapper per download state. Their order matches the parameter order of the module method and of
   * the call in get.
   */
  private final Provider<DownloadStateDetectorFactory> stateFactoryProvider;

  private final Provider<ErrorDownloadStateMapper> errorDownloadStateMapperProvider;

  private final Provider<DeletingDownloadStateMapper> deletingDownloadStateMapperProvider;

  private final Provider<DeletedDownloadStateMapper> deletedDownloadStateMapperProvider;

  private final Provider<NewDownloadStateMapper> newDownloadStateMapperProvider;

  private final Provider<QueuedDownloadStateMapper> queuedDownloadStateMapperProvider;

  private final Provider<ProgressDownloadStateMapper> progressDownloadStateMapperProvider;

  private final Provider<DoneDownloadStateMapper> doneDownloadStateMapperProvider;

  private final Provider<ReadyDownloadStateMapper> readyDownloadStateMapperProvider;

  private final Provider<ExpiredDownloadStateMapper> expiredDownloadStateMapperProvider;

  private final Provider<IncorrectStateMapper> incorrectStateMapperProvider;

  public ClientModule_ProvidesLocalDownloadMapperFactory(
      ClientModule module,
      Provider<Logger> loggerProvider,
      Provider<DownloadStateDetectorFactory> stateFactoryProvider,
      Provider<ErrorDownloadStateMapper> errorDownloadStateMapperProvider,
      Provider<DeletingDownloadStateMapper> deletingDownloadStateMapperProvider,
      Provider<DeletedDownloadStateMapper> deletedDownloadStateMapperProvider,
      Provider<NewDownloadStateMapper> newDownloadStateMapperProvider,
      Provider<QueuedDownloadStateMapper> queuedDownloadStateMapperProvider,
      Provider<ProgressDownloadStateMapper> progressDownloadStateMapperProvider,
      Provider<DoneDownloadStateMapper> doneDownloadStateMapperProvider,
      Provider<ReadyDownloadStateMapper> readyDownloadStateMapperProvider,
      Provider<ExpiredDownloadStateMapper> expiredDownloadStateMapperProvider,
      Provider<IncorrectStateMapper> incorrectStateMapperProvider) {
    // These asserts only run when the JVM has assertions enabled; without them a null provider is
    // stored as is and surfaces as a NullPointerException the first time get calls it.
    assert module != null;
    this.module = module;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert stateFactoryProvider != null;
    this.stateFactoryProvider = stateFactoryProvider;
    assert errorDownloadStateMapperProvider != null;
    this.errorDownloadStateMapperProvider = errorDownloadStateMapperProvider;
    assert deletingDownloadStateMapperProvider != null;
    this.deletingDownloadStateMapperProvider = deletingDownloadStateMapperProvider;
    assert deletedDownloadStateMapperProvider != null;
    this.deletedDownloadStateMapperProvider = deletedDownloadStateMapperProvider;
    assert newDownloadStateMapperProvider != null;
    this.newDownloadStateMapperProvider = newDownloadStateMapperProvider;
    assert queuedDownloadStateMapperProvider != null;
    this.queuedDownloadStateMapperProvider = queuedDownloadStateMapperProvider;
    assert progressDownloadStateMapperProvider != null;
    this.progressDownloadStateMapperProvider = progressDownloadStateMapperProvider;
    assert doneDownloadStateMapperProvider != null;
    this.doneDownloadStateMapperProvider = doneDownloadStateMapperProvider;
    assert readyDownloadStateMapperProvider != null;
    this.readyDownloadStateMapperProvider = readyDownloadStateMapperProvider;
    assert expiredDownloadStateMapperProvider != null;
    this.expiredDownloadStateMapperProvider = expiredDownloadStateMapperProvider;
    assert incorrectStateMapperProvider != null;
    this.incorrectStateMapperProvider = incorrectStateMapperProvider;
  }

  @Override
  public LocalDownloadMapper get() {
    // Every provider is asked for a value on each call, in parameter order. Whether the mappers
    // and the resulting LocalDownloadMapper are shared or new per call therefore depends on each
    // provider's and the module's own scoping. A null from the module method makes checkNotNull
    // throw a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(
        module.providesLocalDownloadMapper(
            loggerProvider.get(),
            stateFactoryProvider.get(),
            errorDownloadStateMapperProvider.get(),
            deletingDownloadStateMapperProvider.get(),
            deletedDownloadStateMapperProvider.get(),
            newDownloadStateMapperProvider.get(),
            queuedDownloadStateMapperProvider.get(),
            progressDownloadStateMapperProvider.get(),
            doneDownloadStateMapperProvider.get(),
            readyDownloadStateMapperProvider.get(),
            expiredDownloadStateMapperProvider.get(),
            incorrectStateMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor taking the same providers in the same order; the result
   * is typed as the Factory interface.
   */
  public static Factory<LocalDownloadMapper> create(
      ClientModule module,
      Provider<Logger> loggerProvider,
      Provider<DownloadStateDetectorFactory> stateFactoryProvider,
      Provider<ErrorDownloadStateMapper> errorDownloadStateMapperProvider,
      Provider<DeletingDownloadStateMapper> deletingDownloadStateMapperProvider,
      Provider<DeletedDownloadStateMapper> deletedDownloadStateMapperProvider,
      Provider<NewDownloadStateMapper> newDownloadStateMapperProvider,
      Provider<QueuedDownloadStateMapper> queuedDownloadStateMapperProvider,
      Provider<ProgressDownloadStateMapper> progressDownloadStateMapperProvider,
      Provider<DoneDownloadStateMapper> doneDownloadStateMapperProvider,
      Provider<ReadyDownloadStateMapper> readyDownloadStateMapperProvider,
      Provider<ExpiredDownloadStateMapper> expiredDownloadStateMapperProvider,
      Provider<IncorrectStateMapper> incorrectStateMapperProvider) {
    return new ClientModule_ProvidesLocalDownloadMapperFactory(
        module,
        loggerProvider,
        stateFactoryProvider,
        errorDownloadStateMapperProvider,
        deletingDownloadStateMapperProvider,
        deletedDownloadStateMapperProvider,
        newDownloadStateMapperProvider,
        queuedDownloadStateMapperProvider,
        progressDownloadStateMapperProvider,
        doneDownloadStateMapperProvider,
        readyDownloadStateMapperProvider,
        expiredDownloadStateMapperProvider,
        incorrectStateMapperProvider);
  }

  /**
   * Takes every dependency except the logger as Object and casts each to the module method's
   * parameter type, so a wrong argument fails here with a ClassCastException rather than at
   * compile time. Unlike get, the return value is passed through without a null check.
   */
  public static LocalDownloadMapper proxyProvidesLocalDownloadMapper(
      ClientModule instance,
      Logger logger,
      Object stateFactory,
      Object errorDownloadStateMapper,
      Object deletingDownloadStateMapper,
      Object deletedDownloadStateMapper,
      Object newDownloadStateMapper,
      Object queuedDownloadStateMapper,
      Object progressDownloadStateMapper,
      Object doneDownloadStateMapper,
      Object readyDownloadStateMapper,
      Object expiredDownloadStateMapper,
      Object incorrectStateMapper) {
    // Calls the module instance passed in rather than a stored one, so no factory object is needed
    // for this path.
    return instance.providesLocalDownloadMapper(
        logger,
        (DownloadStateDetectorFactory) stateFactory,
        (ErrorDownloadStateMapper) errorDownloadStateMapper,
        (DeletingDownloadStateMapper) deletingDownloadStateMapper,
        (DeletedDownloadStateMapper) deletedDownloadStateMapper,
        (NewDownloadStateMapper) newDownloadStateMapper,
        (QueuedDownloadStateMapper) queuedDownloadStateMapper,
        (ProgressDownloadStateMapper) progressDownloadStateMapper,
        (DoneDownloadStateMapper) doneDownloadStateMapper,
        (ReadyDownloadStateMapper) readyDownloadStateMapper,
        (ExpiredDownloadStateMapper) expiredDownloadStateMapper,
        (IncorrectStateMapper) incorrectStateMapper);
  }
}

/*
 * Dagger factory that assembles a StateMapperFactory from six collaborators: the user session
 * store, localized messages, a ServerDatesMapper, a DownloadStateDetectorFactory, a
 * PauseReasonMapper and an AppLogger. Providers are stored at construction and resolved only
 * inside get(), with one get() call per provider in constructor order. The results are then passed
 * positionally to newInstance. Because newInstance takes resolved objects, the same construction
 * can be done directly where instances are already at hand.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateMapperFactory_Factory implements Factory<StateMapperFactory> {
  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<LocalizedMessages> localizedMessagesProvider;

  private final Provider<ServerDatesMapper> serverDatesMapperProvider;

  /**
   * The field name differs from its type: it supplies the DownloadStateDetectorFactory that
   * becomes the stateFactory argument.
   */
  private final Provider<DownloadStateDetectorFactory> stateFactoryProvider;

  private final Provider<PauseReasonMapper> pauseReasonMapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public StateMapperFactory_Factory(Provider<UserSessionStore> userSessionStoreProvider,
      Provider<LocalizedMessages> localizedMessagesProvider,
      Provider<ServerDatesMapper> serverDatesMapperProvider,
      Provider<DownloadStateDetectorFactory> stateFactoryProvider,
      Provider<PauseReasonMapper> pauseReasonMapperProvider, Provider<AppLogger> loggerProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.localizedMessagesProvider = localizedMessagesProvider;
    this.serverDatesMapperProvider = serverDatesMapperProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.pauseReasonMapperProvider = pauseReasonMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StateMapperFactory get() {
    // Java evaluates these arguments left to right, so reordering the provider calls changes the
    // order in which dependencies are created. The argument order must also match the
    // StateMapperFactory constructor.
    return newInstance(userSessionStoreProvider.get(), localizedMessagesProvider.get(), serverDatesMapperProvider.get(), stateFactoryProvider.get(), pauseReasonMapperProvider.get(), loggerProvider.get());
  }

  public static StateMapperFactory_Factory create(
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<LocalizedMessages> localizedMessagesProvider,
      Provider<ServerDatesMapper> serverDatesMapperProvider,
      Provider<DownloadStateDetectorFactory> stateFactoryProvider,
      Provider<PauseReasonMapper> pauseReasonMapperProvider, Provider<AppLogger> loggerProvider) {
    return new StateMapperFactory_Factory(userSessionStoreProvider, localizedMessagesProvider, serverDatesMapperProvider, stateFactoryProvider, pauseReasonMapperProvider, loggerProvider);
  }

  /**
   * Static builder that does no injection. Each call constructs a new StateMapperFactory from the
   * given instances.
   */
  public static StateMapperFactory newInstance(UserSessionStore userSessionStore,
      LocalizedMessages localizedMessages, ServerDatesMapper serverDatesMapper,
      DownloadStateDetectorFactory stateFactory, PauseReasonMapper pauseReasonMapper,
      AppLogger logger) {
    return new StateMapperFactory(userSessionStore, localizedMessages, serverDatesMapper, stateFactory, pauseReasonMapper, logger);
  }
}

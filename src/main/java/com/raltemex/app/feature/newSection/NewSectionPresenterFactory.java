/*
 * Builds a NewSectionViewModel, despite the presenter in the class name, from eight providers:
 * repository API, session store, schedulers, event logger, navigation event factory, generic event
 * factory, the AnalyticsTracker2 and the asset click router. create() and the constructor only
 * store the providers. get() resolves all eight and passes them to newInstance, whose parameter
 * order must match the view model constructor. The static newInstance also lets callers build the
 * view model from ready objects without any providers.
 */
package com.raltemex.app.feature.newSection;

import com.raltemex.app.util.AssetClickRouter;
import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.GenericEventFactory;
import com.raltemex.lib.analytics.factory.NavEventFactory;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Typed as Factory<NewSectionViewModel>, so it can serve wherever a factory of the view model is
 * needed.
 */
public final class NewSectionPresenterFactory implements Factory<NewSectionViewModel> {
  public final Provider<RepositoryApi> repositoryProvider;

  public final Provider<UserSessionStore> sessionStoreProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  /**
   * analyticsProvider supplies the EventLogger and analyticsFactoryProvider supplies the
   * NavEventFactory; the field names do not say which is which.
   */
  public final Provider<EventLogger> analyticsProvider;

  public final Provider<NavEventFactory> analyticsFactoryProvider;

  public final Provider<GenericEventFactory> eventFactoryProvider;

  public final Provider<AnalyticsTracker2> trackerProvider;

  /**
   * helperProvider supplies the AssetClickRouter, which is passed last to the view model.
   */
  public final Provider<AssetClickRouter> helperProvider;

  public NewSectionPresenterFactory(Provider<RepositoryApi> repositoryProvider,
      Provider<UserSessionStore> sessionStoreProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<EventLogger> analyticsProvider,
      Provider<NavEventFactory> analyticsFactoryProvider,
      Provider<GenericEventFactory> eventFactoryProvider,
      Provider<AnalyticsTracker2> trackerProvider,
      Provider<AssetClickRouter> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public NewSectionViewModel get() {
    // There are eight provider calls per get(), so each request builds a new view model from
    // whatever instances the providers return.
    return newInstance(repositoryProvider.get(), sessionStoreProvider.get(), schedulersProvider.get(), analyticsProvider.get(), analyticsFactoryProvider.get(), eventFactoryProvider.get(), trackerProvider.get(), helperProvider.get());
  }

  public static NewSectionPresenterFactory create(Provider<RepositoryApi> repositoryProvider,
      Provider<UserSessionStore> sessionStoreProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<EventLogger> analyticsProvider,
      Provider<NavEventFactory> analyticsFactoryProvider,
      Provider<GenericEventFactory> eventFactoryProvider,
      Provider<AnalyticsTracker2> trackerProvider,
      Provider<AssetClickRouter> helperProvider) {
    return new NewSectionPresenterFactory(repositoryProvider, sessionStoreProvider, schedulersProvider, analyticsProvider, analyticsFactoryProvider, eventFactoryProvider, trackerProvider, helperProvider);
  }

  public static NewSectionViewModel newInstance(RepositoryApi repository,
      UserSessionStore sessionStore, AppSchedulers schedulers, EventLogger analytics,
      NavEventFactory analyticsFactory, GenericEventFactory eventFactory,
      AnalyticsTracker2 tracker, AssetClickRouter helper) {
    return new NewSectionViewModel(repository, sessionStore, schedulers, analytics, analyticsFactory, eventFactory, tracker, helper);
  }
}

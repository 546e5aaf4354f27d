/*
 * Supplies Preflight objects for dependency injection by combining a PreflightBlocker, the
 * PreflightDataManager, the app schedulers and a PreflightIntentFactory. The providers are kept
 * until get, which resolves them in field order and passes the results to newInstance. Three of
 * these inputs have the types that the other preflight factories produce: PreflightBlocker,
 * PreflightDataManager and PreflightIntentFactory.
 */
package com.raltemex.app.feature.preflight.lib;

import com.raltemex.app.feature.preflight.ui.mobile.PreflightIntentFactory;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreflightFactory implements Factory<Preflight> {
  public final Provider<PreflightBlocker> navigatorProvider;

  public final Provider<PreflightDataManager> dataManagerProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<PreflightIntentFactory> viewProvider;

  public PreflightFactory(Provider<PreflightBlocker> navigatorProvider,
      Provider<PreflightDataManager> dataManagerProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<PreflightIntentFactory> viewProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.viewProvider = viewProvider;
  }

  public static PreflightFactory create(Provider<PreflightBlocker> navigatorProvider,
      Provider<PreflightDataManager> dataManagerProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<PreflightIntentFactory> viewProvider) {
    return new PreflightFactory(navigatorProvider, dataManagerProvider, schedulersProvider, viewProvider);
  }

  /**
   * The arguments go to the Preflight constructor in this order: blocker, data manager,
   * schedulers, intent factory.
   */
  public static Preflight newInstance(PreflightBlocker navigator,
      PreflightDataManager dataManager, AppSchedulers schedulers,
      PreflightIntentFactory view) {
    return new Preflight(navigator, dataManager, schedulers, view);
  }

  @Override
  public Preflight get() {
    // Every get builds a new Preflight and resolves all four providers again.
    return newInstance(
        navigatorProvider.get(),
        dataManagerProvider.get(),
        schedulersProvider.get(),
        viewProvider.get());
  }
}

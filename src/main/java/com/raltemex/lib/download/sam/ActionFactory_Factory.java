/*
 * Supplies ActionFactory instances to Dagger. get() pulls the action map and monitor from their
 * providers, builds the factory, then passes the resolver set to register, so each state resolver
 * holds the new factory before it is returned. Every get() builds a fresh factory and reads each
 * provider once.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.client.ActionMonitor;

import dagger.internal.Factory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class ActionFactory_Factory implements Factory<ActionFactory> {
  private final Provider<Map<String, ParametrizedAction>> actionMapProvider;

  private final Provider<ActionMonitor> actionMonitorProvider;

  private final Provider<Set<DownloadStateResolver>> statesProvider;

  public ActionFactory_Factory(Provider<Map<String, ParametrizedAction>> actionMapProvider,
      Provider<ActionMonitor> actionMonitorProvider,
      Provider<Set<DownloadStateResolver>> statesProvider) {
    this.actionMapProvider = actionMapProvider;
    this.actionMonitorProvider = actionMonitorProvider;
    this.statesProvider = statesProvider;
  }

  public static ActionFactory_Factory create(
      Provider<Map<String, ParametrizedAction>> actionMapProvider,
      Provider<ActionMonitor> actionMonitorProvider,
      Provider<Set<DownloadStateResolver>> statesProvider) {
    return new ActionFactory_Factory(actionMapProvider, actionMonitorProvider, statesProvider);
  }

  public static ActionFactory newInstance(Map<String, ParametrizedAction> actionMap,
      ActionMonitor actionMonitor) {
    return new ActionFactory(actionMap, actionMonitor);
  }

  @Override
  public ActionFactory get() {
    // Only the map and monitor go to the constructor; the resolver set is applied afterwards by
    // method injection.
    ActionFactory instance = newInstance(actionMapProvider.get(), actionMonitorProvider.get());
    // Registration runs after construction, so each resolver receives a fully built factory rather
    // than a partly initialised one.
    ActionFactory_MembersInjector.injectRegister(instance, statesProvider.get());
    return instance;
  }
}

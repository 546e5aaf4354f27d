/*
 * Creates Test102593 objects, the type AnalyticsGovernorFactory passes to
 * FeatureRegistry.createFeatureFlagMap. Each one is built with no constructor arguments, and its
 * Context and tracker provider are then filled through GovernorMembersInjector.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<Test102593> {
  public final Provider<Context> contextProvider;
  public final Provider<AbTestAnalyticsTracker> injectorProvider;

  public SettingsFactory(Provider<Context> contextProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    this.contextProvider = contextProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public Test102593 get() {
    Test102593 instance = newInstance();

    // newInstance on its own returns the object without these two fields set, so code that calls
    // it directly must run the setters itself.
    GovernorMembersInjector.injectContext(instance, contextProvider.get());
    GovernorMembersInjector.injectInjector(instance, injectorProvider);

    return instance;
  }

  public static SettingsFactory create(Provider<Context> contextProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    return new SettingsFactory(contextProvider, injectorProvider);
  }

  public static Test102593 newInstance() {
    return new Test102593();
  }
}

/*
 * Produces the TriggersProvider that the app module builds from a QueueTriggers instance, and
 * looks up that dependency only when get() runs.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.analytics.QueueTriggers;
import com.raltemex.lib.analytics.TriggersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsProviderFactory implements Factory<TriggersProvider> {
  public final AppModule module;

  public final Provider<QueueTriggers> provider;

  public AnalyticsProviderFactory(AppModule module, Provider<QueueTriggers> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AnalyticsProviderFactory create(AppModule module, Provider<QueueTriggers> provider) {
    return new AnalyticsProviderFactory(module, provider);
  }

  /**
   * A null from provideTriggersProvider becomes a NullPointerException instead of being passed on.
   */
  public static TriggersProvider provideInstance(AppModule module, QueueTriggers queueTriggers) {
    return Preconditions.checkNotNullFromProvides(module.provideTriggersProvider(queueTriggers));
  }

  /**
   * Nothing is cached here, so two calls give whatever two separate module calls give.
   */
  @Override
  public TriggersProvider get() {
    return provideInstance(module, provider.get());
  }
}
